package app.risk

import androidx.compose.ui.graphics.Color
import app.quiz.RiskLevel

/** The EU AI Act's four risk levels, from the forbidden practices down to minimal risk. */
val riskLevels = listOf(
    RiskLevel(
        "Unannehmbar", "Unacceptable", "⛔", Color(0xFFC62828),
        "Verbotene KI-Praktiken (Art. 5).", "Prohibited AI practices (Art. 5).",
        listOf("Social Scoring", "Manipulation schutzbedürftiger Personen"), listOf("Social scoring", "Manipulating vulnerable people"),
        "Darf nicht eingesetzt werden.", "Must not be used.",
    ),
    RiskLevel(
        "Hoch", "High", "⚠️", Color(0xFFEF6C00),
        "Hochrisiko-KI (Art. 6, Anhang III).", "High-risk AI (Art. 6, Annex III).",
        listOf("Bewerberauswahl", "Kreditwürdigkeitsprüfung"), listOf("Recruiting", "Credit scoring"),
        "Risikomanagement, Dokumentation, menschliche Aufsicht.", "Risk management, documentation, human oversight.",
    ),
    RiskLevel(
        "Begrenzt", "Limited", "ℹ️", Color(0xFFF9A825),
        "Transparenzpflichten (Art. 50).", "Transparency obligations (Art. 50).",
        listOf("Chatbots", "KI-generierte Bilder"), listOf("Chatbots", "AI-generated images"),
        "Offenlegen, dass KI im Spiel ist.", "Disclose that AI is involved.",
    ),
    RiskLevel(
        "Minimal", "Minimal", "✅", Color(0xFF2E7D32),
        "Keine besonderen Pflichten.", "No specific obligations.",
        listOf("Spamfilter", "KI in Videospielen"), listOf("Spam filters", "AI in video games"),
        "Freiwillige Verhaltenskodizes.", "Voluntary codes of conduct.",
    ),
)
