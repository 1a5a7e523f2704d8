/*
 * Supplies a built-in quiz data set assembled entirely in code, so quiz content is available
 * without reading it from anywhere else. The data is one KiScoreDataDto built by createData from
 * three parts: 50 questions, 5 score tiers and a share-text block. It can be reached in two ways.
 * The singleton's getData returns a lazily built copy that is cached after the first call. The
 * static getFallbackData builds a new copy on every call. Apart from that cached copy, the class
 * keeps no state.
 */
package ai.zalvevan.data.api;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

/**
 * Embedded fallback quiz data.
 */
public final class KiScoreFallback {

    /**
     * Single instance through which the instance method getData is reached, as
     * KiScoreFallback.INSTANCE.getData(). It is declared above dataDelegate, so during class
     * initialization it is created while dataDelegate is still null. That is harmless only because
     * the constructor is empty. If the constructor ever read dataDelegate or called getData, it
     * would hit a null field during class loading, so keep this order in mind when adding
     * constructor logic.
     */
    public static final KiScoreFallback INSTANCE = new KiScoreFallback();

    /**
     * Private and empty, so INSTANCE is the only object of this class. The constructor sets up
     * nothing; the cached data lives in the static dataDelegate, not in the instance.
     */
    private KiScoreFallback() {}

    /**
     * Holds the cached result of createData. Kotlin's lazy with no mode argument is synchronized:
     * the lambda runs at most once after a successful build, even if several threads call getValue
     * at the same moment. Nothing is built when the class loads; the 50 questions and 5 tiers are
     * only allocated on the first getData call. The lambda defers the call instead of passing a
     * prebuilt object, which is what keeps class loading cheap.
     */
    private static final Lazy<KiScoreDataDto> dataDelegate = LazyKt.lazy(
        () -> createData()
    );

    /**
     * Returns the shared cached data set, so every call after the first yields the very same
     * KiScoreDataDto object. Callers that change anything reachable from it would therefore affect
     * every later caller of getData. Use getFallbackData when an independent copy is needed.
     */
    public final KiScoreDataDto getData() {
        // The first call runs createData under the lazy's lock, and other threads calling at the
        // same time wait for it to finish. Later calls return the stored object without
        // rebuilding. If createData throws, the exception reaches the caller of getData.
        return dataDelegate.getValue();
    }

    /**
     * Static path that does not touch dataDelegate, so it never fills or reads the cache used by
     * getData. Each call builds a full new graph of 50 questions, 5 tiers and the share block. Two
     * calls therefore return equal content but different objects, and neither is the object
     * returned by getData.
     */
    public static KiScoreDataDto getFallbackData() {
        // Builds a new data set directly rather than going through the lazy holder. For example,
        // calling getData() twice gives the same object, while getFallbackData() twice gives two
        // distinct objects. Calling this repeatedly costs one full allocation of the data set per
        // call.
        return createData();
    }

    /**
     * Builds the whole data set from literals, with no parameters, no input and no branches, so
     * every call produces the same content. It is the one source used by both the cached getData
     * path and the uncached getFallbackData path. An edit here therefore changes what both of them
     * return.
     */
    private static KiScoreDataDto createData() {
        // Arguments are passed positionally: the question list, then the tier list, then the share
        // block. Each question lists, in order: an id (1 to 50, ascending and unique), the
        // question text, exactly four answer strings, an integer from 0 to 3, an explanation, an
        // emoji and a category string. That integer always fits as a zero-based position in the
        // four-answer list; for example question 4 has 2, which points at "Der Arbeitgeber".
        // Category strings repeat verbatim across questions, so spelling must match exactly. Tier
        // bounds 0–20, 21–40, 41–60, 61–80 and 81–100 leave no gaps or overlaps, so a value such
        // as 55 falls only in 41–60, "KI-Praktiker". The share text keeps {score}, {emoji} and
        // {tier} as literal tokens, and nothing in this class replaces them.
        return new KiScoreDataDto(
            CollectionsKt.listOf(
                new KiScoreQuestionDto(
                    1,
                    "Die KI-Kompetenzpflicht nach EU AI Act Art. 4 — gilt sie bereits?",
                    CollectionsKt.listOf(
                        "Ja, seit Februar 2025 — also bereits jetzt",
                        "Nein, erst ab August 2026",
                        "Nein, erst ab 2027",
                        "Nur für Hersteller von Hochrisiko-KI"
                    ),
                    0,
                    "Art. 4 gilt seit Inkrafttreten der Verordnung im Februar 2025. Unternehmen, die KI einsetzen, müssen die KI-Kompetenz ihrer Mitarbeiter jetzt sicherstellen.",
                    "📅",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    2,
                    "Was ist eine „Halluzination“ bei KI?",
                    CollectionsKt.listOf(
                        "KI erzeugt plausible aber falsche Informationen",
                        "KI wird von Hackern manipuliert",
                        "KI erkennt Gesichter in Wolken",
                        "KI schläft ein und liefert keine Antworten"
                    ),
                    0,
                    "Halluzinationen sind überzeugend klingende, aber sachlich falsche Aussagen — ein großes Risiko bei LLMs wie ChatGPT.",
                    "🤥",
                    "Grundlagen der KI"
                ),
                new KiScoreQuestionDto(
                    3,
                    "Was ist „Shadow AI“ im Unternehmen?",
                    CollectionsKt.listOf(
                        "Nutzung von KI-Tools ohne Genehmigung oder Kenntnis des Unternehmens",
                        "KI-Simulationen für Schatten-Businesspläne",
                        "KI, die nachts im Hintergrund Daten sammelt",
                        "Veraltete KI-Systeme, die noch laufen"
                    ),
                    0,
                    "Shadow AI ist die nicht autorisierte Nutzung von KI-Tools durch Mitarbeiter — ein Compliance-Risiko!",
                    "🕵️",
                    "KI-Governance im Unternehmen"
                ),
                new KiScoreQuestionDto(
                    4,
                    "Wer ist laut EU AI Act Art. 4 verantwortlich für die KI-Kompetenz der Mitarbeiter?",
                    CollectionsKt.listOf(
                        "Die KI-Anbieter",
                        "Jeder Mitarbeiter selbst",
                        "Der Arbeitgeber",
                        "Die EU-Kommission"
                    ),
                    2,
                    "Der Arbeitgeber muss sicherstellen, dass Mitarbeiter, die KI einsetzen, ausreichende Kompetenz haben.",
                    "🏢",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    5,
                    "Welche KI-Anwendung ist nach EU AI Act Art. 5 VERBOTEN?",
                    CollectionsKt.listOf(
                        "KI-gestützte Übersetzung",
                        "Social Scoring durch Behörden",
                        "KI-Spam-Filter",
                        "KI in Medizinprodukten"
                    ),
                    1,
                    "Social Scoring durch öffentliche Stellen ist verboten. Auch manipulative Deepfakes und Emotionserkennung am Arbeitsplatz sind untersagt.",
                    "🚫",
                    "Erlaubte & verbotene Nutzung"
                ),
                new KiScoreQuestionDto(
                    6,
                    "Was musst du tun, wenn du KI-generierte Inhalte veröffentlichst?",
                    CollectionsKt.listOf(
                        "Die KI-Beteiligung kennzeichnen",
                        "Den Quellcode der KI offenlegen",
                        "Eine Genehmigung der EU einholen",
                        "Nichts Besonderes"
                    ),
                    0,
                    "Generative KI-Inhalte müssen nach dem EU AI Act als solches gekennzeichnet werden — Transparenz ist Pflicht!",
                    "🏷️",
                    "Transparenzpflichten"
                ),
                new KiScoreQuestionDto(
                    7,
                    "Woraus lernt ein Machine-Learning-Modell?",
                    CollectionsKt.listOf(
                        "Aus dem direkten Gespräch mit Nutzern",
                        "Aus der Hardware-Geschwindigkeit des Servers",
                        "Aus einem fest programmierten Regelwerk",
                        "Aus Mustern in großen Trainingsdatenmengen"
                    ),
                    3,
                    "ML-Modelle erkennen Muster in Trainingsdaten. Die Qualität der Daten bestimmt die Qualität der Ergebnisse — „Garbage in, Garbage out“.",
                    "🧠",
                    "Grundlagen der KI"
                ),
                new KiScoreQuestionDto(
                    8,
                    "Welches der folgenden KI-Systeme gilt als Hochrisiko-KI nach EU AI Act?",
                    CollectionsKt.listOf(
                        "Ein KI-Androide für Schachspiele",
                        "Ein KI-basierter Chatbot für Kundenservice",
                        "Ein KI-System zur Kredit-Scoring Bewertung",
                        "Ein KI-Tool zur Bilderkennung von Katzenrassen"
                    ),
                    2,
                    "KI-Systeme zur Bewertung der Kreditwürdigkeit sind Hochrisiko-Anwendungen (Art. 6, Anhang III) mit strengen Anforderungen an Datenschutz und Explainability.",
                    "⚠️",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    9,
                    "Welche Maßnahmen muss ein Unternehmen für Hochrisiko-KI-Systeme umsetzen?",
                    CollectionsKt.listOf(
                        "Eincodieren eines Authentifizierungs-Tokens",
                        "Risikomanagement, Qualitätsmanagement, technische Dokumentation",
                        "Piepende Benachrichtigung bei KI-Nutzung",
                        "Separate Server für KI in Europa"
                    ),
                    1,
                    "Nach EU AI Act müssen Hochrisiko-Systeme ein Risikomanagement-System, Qualitätsmanagement-System, technische Dokumentation und Konformitätsbewertung haben (Art. 9-15).",
                    "📋",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    10,
                    "Was bedeutet MiC (Minimal Internal Control) in der KI-Governance?",
                    CollectionsKt.listOf(
                        "Ein EU-Zertifizierungslabel für besonders sichere KI-Systeme",
                        "Ein technischer Standard für die Mindestgröße von KI-Modellen",
                        "Ein Meldepflicht-Formular für KI-Zwischenfälle",
                        "Ein Steuerungsrahmen für KI mit menschlicher Aufsicht, Transparenz und Verantwortung"
                    ),
                    3,
                    "MiC (Minimal Internal Control) ist ein schlanker interner Steuerungsrahmen: menschliche Aufsicht, Transparenz und klare Verantwortung für jede KI-Anwendung im Unternehmen — ohne überbordendes Bürokratie-Setup.",
                    "🎛️",
                    "KI-Governance im Unternehmen"
                ),
                new KiScoreQuestionDto(
                    11,
                    "Was ist ein LLM (Large Language Model)?",
                    CollectionsKt.listOf(
                        "Eine Datenbank für sehr große Zahlenmengen",
                        "Ein Hardware-Chip für KI-Berechnungen",
                        "Ein EU-Rechtsrahmen für Künstliche Intelligenz",
                        "Ein KI-Modell, das Texte auf Basis großer Datenmengen versteht und erzeugt"
                    ),
                    3,
                    "LLMs (wie GPT, Claude, Llama) sind neuronale Netze, die Muster in riesigen Textmengen lernen und darauf basierend Sprache verstehen und erzeugen.",
                    "🧠",
                    "Grundlagen der KI"
                ),
                new KiScoreQuestionDto(
                    12,
                    "Was ist ein Prompt?",
                    CollectionsKt.listOf(
                        "Ein offizielles Zertifikat für KI-Nutzer",
                        "Eine Eingabe (Anweisung oder Frage) an ein KI-System",
                        "Ein Fehlerprotokoll, das KI-Systeme automatisch schreiben",
                        "Eine Sicherheitslücke in KI-Systemen"
                    ),
                    1,
                    "Ein Prompt ist die Formulierung, mit der du ein KI-System steuerst. Klare Prompts mit Kontext und Beispielen liefern deutlich bessere Ergebnisse.",
                    "⌨️",
                    "Grundlagen der KI"
                ),
                new KiScoreQuestionDto(
                    13,
                    "Welche Pflicht haben Unternehmen, die KI einsetzen, laut Art. 4 EU AI Act?",
                    CollectionsKt.listOf(
                        "Jedes KI-Modell bei der EU registrieren",
                        "KI-Systeme vor der Nutzung zertifizieren lassen",
                        "Für KI-Kompetenz ihrer Mitarbeiter sorgen",
                        "Eine eigene KI-Abteilung gründen"
                    ),
                    2,
                    "Art. 4 verpflichtet Arbeitgeber, die KI einsetzen, ausreichende KI-Kompetenz bei den betroffenen Mitarbeitern sicherzustellen — unabhängig von der Unternehmensgröße.",
                    "🏢",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    14,
                    "Was kennzeichnet generative KI?",
                    CollectionsKt.listOf(
                        "Sie analysiert ausschließlich bereits vorhandene Daten",
                        "Sie steuert physische Roboter in Echtzeit",
                        "Sie verschlüsselt Daten für den sicheren Transport",
                        "Sie erzeugt neue Inhalte wie Texte, Bilder oder Code"
                    ),
                    3,
                    "Generative KI (z. B. ChatGPT, Midjourney) erstellt neue Inhalte auf Basis von Trainingsdaten. Die Kennzeichnungspflicht solcher Inhalte ist ein Kernpunkt des EU AI Act.",
                    "✨",
                    "Grundlagen der KI"
                ),
                new KiScoreQuestionDto(
                    15,
                    "Darf KI-generierter Code oder Text ungeprüft übernommen werden?",
                    CollectionsKt.listOf(
                        "Nein — Verantwortung und Prüfung bleiben beim Nutzer",
                        "Nein, aber nur bei Code",
                        "Ja, KI-Inhalte sind automatisch urheberrechtsfrei",
                        "Ja, wenn das KI-Tool bezahlt wurde"
                    ),
                    0,
                    "Wer KI-Inhalte nutzt, bleibt verantwortlich: Urheberrecht, Lizenzen und Korrektheit müssen geprüft werden. KI-Output ist kein Freibrief.",
                    "⚖️",
                    "Haftung & Compliance"
                ),
                new KiScoreQuestionDto(
                    16,
                    "Was ist Bias in KI-Systemen?",
                    CollectionsKt.listOf(
                        "Die Rechengeschwindigkeit von KI-Modellen",
                        "Ein Fehler im KI-Rechenzentrum",
                        "Systematische Verzerrung durch voreingenommene Trainingsdaten",
                        "Eine Methode zur Datenverschlüsselung"
                    ),
                    2,
                    "Bias entsteht, wenn Trainingsdaten Vorurteile enthalten — z. B. bei Bewerbungs- oder Kreditentscheidungen. Deshalb sind solche Systeme im EU AI Act als Hochrisiko eingestuft.",
                    "⚖️",
                    "Grundlagen der KI"
                ),
                new KiScoreQuestionDto(
                    17,
                    "Darfst du personenbezogene Daten in ein öffentliches KI-Tool eingeben?",
                    CollectionsKt.listOf(
                        "Ja, immer — KI-Tools sind neutral",
                        "Ja, wenn es ohne Namen passiert",
                        "Nur mit Prüfung — öffentliche Tools können Daten fürs Training nutzen",
                        "Nein, personenbezogene Daten sind nie betroffen"
                    ),
                    2,
                    "Öffentliche KI-Tools können Eingaben zum Training nutzen. Vertrauliche oder personenbezogene Daten gehören nur nach Prüfung hinein (DSGVO, Betriebsgeheimnisse).",
                    "🔒",
                    "Datenschutz & DSGVO"
                ),
                new KiScoreQuestionDto(
                    18,
                    "Was gilt für KI-generierte Bilder, die du veröffentlichst?",
                    CollectionsKt.listOf(
                        "Sie müssen als KI-generiert gekennzeichnet werden",
                        "Nur bei kommerzieller Nutzung",
                        "Nur bei Bildern mit Personen",
                        "Nichts Besonderes"
                    ),
                    0,
                    "Generative KI-Inhalte müssen laut EU AI Act als KI-generiert gekennzeichnet werden — Transparenz ist Pflicht.",
                    "🏷️",
                    "Transparenzpflichten"
                ),
                new KiScoreQuestionDto(
                    19,
                    "Was bedeutet Human Oversight?",
                    CollectionsKt.listOf(
                        "Menschliche Aufsicht über KI-Entscheidungen",
                        "Automatische Serverprotokollierung",
                        "Menschen überwachen sich gegenseitig",
                        "KI-Systeme überwachen Menschen"
                    ),
                    0,
                    "Human Oversight heißt: Menschen behalten die Kontrolle über KI-Entscheidungen und können eingreifen — ein Kernprinzip des EU AI Act.",
                    "👁️",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    20,
                    "Woran erkennst du eine KI-Antwort häufig?",
                    CollectionsKt.listOf(
                        "Übermäßig strukturierte, generische Formulierungen",
                        "Sehr kurze Antworten ohne Details",
                        "Persönliche Meinungen und Emotionen",
                        "Immer korrekt recherchierte Fakten"
                    ),
                    0,
                    "KI-Texte sind oft stark strukturiert, formelhaft und ohne persönliche Note. Deshalb: kritisch prüfen — gerade bei Fakten und Zahlen.",
                    "🔍",
                    "KI-Tools im Arbeitsalltag"
                ),
                new KiScoreQuestionDto(
                    21,
                    "Wie viel Autonomie darf ein KI-Agent ohne menschliche Kontrolle haben?",
                    CollectionsKt.listOf(
                        "Vollständige Autonomie — Agenten arbeiten eigenverantwortlich",
                        "Kommt aufs Risiko an — bei folgenreichen Entscheidungen ist menschliche Aufsicht Pflicht",
                        "Gar keine Autonomie — jede Aktion braucht eine Freigabe",
                        "Autonomie ist gesetzlich immer verboten"
                    ),
                    1,
                    "Der EU AI Act verlangt Human Oversight je nach Risikoklasse: je folgenreicher die Agenten-Entscheidung, desto mehr menschliche Kontrolle.",
                    "🤖",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    22,
                    "Wer ist verantwortlich, wenn ein KI-Agent eine falsche Entscheidung trifft?",
                    CollectionsKt.listOf(
                        "Die KI selbst",
                        "Das Unternehmen bzw. die Person, die den Agenten einsetzt",
                        "Niemand — KI-Entscheidungen sind nicht zurechenbar",
                        "Der Hersteller des KI-Modells"
                    ),
                    1,
                    "Der Einsatz von KI-Agenten ist dem Betreiber zurechenbar: Haftung und Art. 4-Kompetenzpflicht liegen beim einsetzenden Unternehmen.",
                    "⚖️",
                    "Haftung & Compliance"
                ),
                new KiScoreQuestionDto(
                    23,
                    "Du nutzt ChatGPT für eine E-Mail an einen Kunden. Der Kunde bemerkt falsche Fakten. Wer haftet?",
                    CollectionsKt.listOf(
                        "Der Kunde",
                        "Niemand",
                        "OpenAI als Hersteller von ChatGPT",
                        "Du persönlich als Absender der E-Mail"
                    ),
                    3,
                    "Wer KI-generierte Inhalte verwendet und weitergibt, ist verantwortlich.",
                    "📧",
                    "Haftung & Compliance"
                ),
                new KiScoreQuestionDto(
                    24,
                    "Dein Kollege nutzt DeepL für interne Übersetzungen. Ist eine DSFA nötig?",
                    CollectionsKt.listOf(
                        "Nur bei 100+ Texten pro Monat",
                        "Nein, DeepL ist DSGVO-konform",
                        "Ja, jede KI-Nutzung erfordert DSFA",
                        "Nein, solange keine besonders schützenswerten Daten verarbeitet werden"
                    ),
                    3,
                    "Eine DSFA (Art. 35 DSGVO) ist nur bei hohem Risiko nötig — etwa bei Gesundheitsdaten oder Profilbildung.",
                    "🔒",
                    "Datenschutz & DSGVO"
                ),
                new KiScoreQuestionDto(
                    25,
                    "GitHub Copilot generiert Code mit einer Sicherheitslücke. Was ist die richtige Reaktion?",
                    CollectionsKt.listOf(
                        "Den Fehler GitHub melden und Code nutzen",
                        "Code ignorieren und neu schreiben",
                        "Code prüfen, Lücke schließen, einsetzen",
                        "KI-Code grundsätzlich nicht nutzen"
                    ),
                    2,
                    "KI-Code muss wie jeder fremde Code geprüft werden — nicht blind, aber auch nicht grundsätzlich ablehnen.",
                    "💻",
                    "Haftung & Compliance"
                ),
                new KiScoreQuestionDto(
                    26,
                    "Ein HR-Tool mit KI lädt Frauen seltener zu Vorstellungsgesprächen ein. Was ist los?",
                    CollectionsKt.listOf(
                        "Bias — die KI hat diskriminierende Muster gelernt",
                        "Das Tool muss deinstalliert werden",
                        "Nur bei gesetzlichem Verbot ein Problem",
                        "Zufall — KI ist objektiv"
                    ),
                    0,
                    "Bias entsteht aus gesellschaftlichen Verzerrungen in Trainingsdaten. Bewerbungs-Tools sind Hochrisiko-KI (Art. 6).",
                    "⚠️",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    27,
                    "KI für automatische Titelvergabe von Dokumenten — welche Risikoklasse?",
                    CollectionsKt.listOf(
                        "Begrenztes Risiko",
                        "Minimales Risiko",
                        "Verboten (Art. 5)",
                        "Hochrisiko (Art. 6)"
                    ),
                    1,
                    "Dokumentenklassifikation ohne Personenrechte fällt unter minimales Risiko.",
                    "📂",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    28,
                    "Dein KI-Chatbot auf der Website generiert automatisierte Antworten. Welche Pflicht haben Sie?",
                    CollectionsKt.listOf(
                        "Manuelle Freischaltung pro Antwort",
                        "Keine",
                        "Kunden müssen über die KI-Beteiligung informiert werden",
                        "Konformitätsbewertung durch benannte Stelle"
                    ),
                    2,
                    "KI-Chatbots fallen unter begrenztes Risiko (Art. 52): Nutzer müssen über die KI-Beteiligung informiert werden.",
                    "💬",
                    "Transparenzpflichten"
                ),
                new KiScoreQuestionDto(
                    29,
                    "Ein Mitarbeiter lädt ein Firmendokument in einen kostenlosen KI-Summarizer hoch. Welche Risiken?",
                    CollectionsKt.listOf(
                        "Keine",
                        "Nur ungenaue Zusammenfassung",
                        "Vertraulichkeitsverlust, DSGVO-Verstoß, Vertragsverletzung",
                        "Nur Verstoß gegen IT-Richtlinie"
                    ),
                    2,
                    "Firmendokumente über externe Tools: Vertraulichkeit, DSGVO und Geschäftsgeheimnisse sind gefährdet.",
                    "📤",
                    "Datenschutz & DSGVO"
                ),
                new KiScoreQuestionDto(
                    30,
                    "Was ist der Unterschied zwischen Training und Inference bei KI?",
                    CollectionsKt.listOf(
                        "Training lernt aus Daten, Inference wendet Gelerntes an",
                        "Training ist für Text, Inference für Bilder",
                        "Kein Unterschied",
                        "Training ist schneller"
                    ),
                    0,
                    "Training: Muster aus Daten lernen. Inference: Gelerntes auf neue Daten anwenden.",
                    "🏋️",
                    "Grundlagen der KI"
                ),
                new KiScoreQuestionDto(
                    31,
                    "Dein CEO: 'Können wir ChatGPT statt unseres Datenschutzbeauftragten einsetzen?' — Deine Antwort?",
                    CollectionsKt.listOf(
                        "Ja, mit Chat-Verlaufsspeicherung",
                        "Nein, KI darf gar nicht genutzt werden",
                        "Ja, KI ist überlegen",
                        "Nein, aber KI kann den DSB bei Routineaufgaben unterstützen"
                    ),
                    3,
                    "KI kann bei Dokumentation und Mustererkennung helfen, ersetzt den DSB aber nicht. Endgültige Bewertung durch Menschen.",
                    "\ud83e\uddd1\u200d\u2696\ufe0f",
                    "Datenschutz & DSGVO"
                ),
                new KiScoreQuestionDto(
                    32,
                    "Welches Dokument sollte ein Unternehmen ZUERST erstellen, bevor KI flächendeckend eingesetzt wird?",
                    CollectionsKt.listOf(
                        "Patentanmeldung",
                        "Marketing-Broschüre",
                        "KI-Inventar: Welche KI wird bereits genutzt?",
                        "Ethik-Board"
                    ),
                    2,
                    "Ein KI-Inventar ist der erste Schritt: Wer nutzt welche KI wofür? Ohne Übersicht keine Governance.",
                    "📋",
                    "KI-Governance im Unternehmen"
                ),
                new KiScoreQuestionDto(
                    33,
                    "KI analysiert Produktions-Kamerabilder und schaltet bei Mängeln automatisch ab. Erlaubt?",
                    CollectionsKt.listOf(
                        "Ja, beschleunigt Produktion",
                        "Nur mit Gewerkschaftsgenehmigung",
                        "Ja, aber als Hochrisiko-KI mit besonderen Pflichten",
                        "Nein, Art. 5 verbietet das"
                    ),
                    2,
                    "KI-gesteuerte Qualitätskontrolle ist Hochrisiko-KI (Anhang I) — erlaubt mit Risikomanagement und Human Oversight.",
                    "🏭",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    34,
                    "Eine KI erfindet ein Meeting in deinem Projektbericht. Wie vermeidest du das?",
                    CollectionsKt.listOf(
                        "Jede Aussage mit eigenen Notizen abgleichen",
                        "Der KI vertrauen",
                        "Nur zertifizierte Tools nutzen",
                        "KI nicht für Berichte nutzen"
                    ),
                    0,
                    "Always verify: Jede KI-Aussage gegen verifizierbare Quellen prüfen. Halluzinationen sind häufig.",
                    "✅",
                    "KI-Tools im Arbeitsalltag"
                ),
                new KiScoreQuestionDto(
                    35,
                    "Welcher Begriff beschreibt, dass KI auf neue Situationen richtig reagiert?",
                    CollectionsKt.listOf(
                        "Prompt Engineering",
                        "Overfitting",
                        "Generalisierung",
                        "Transferlernen"
                    ),
                    2,
                    "Generalisierung: KI funktioniert auf Daten, die sie im Training nie gesehen hat.",
                    "🎯",
                    "Grundlagen der KI"
                ),
                new KiScoreQuestionDto(
                    36,
                    "Ein Mitarbeiter fordert Einsicht in eine KI-Entscheidung. Was musst du tun?",
                    CollectionsKt.listOf(
                        "Auf die Datenschutzvereinbarung hinweisen",
                        "KI-Entscheidung ist vertraulich",
                        "Gründe erklären (Art. 14 EU AI Act)",
                        "An den KI-Anbieter verweisen"
                    ),
                    2,
                    "Art. 14: Bei Hochrisiko-KI haben Betroffene das Recht auf Erklärung der Entscheidungen.",
                    "📋",
                    "Transparenzpflichten"
                ),
                new KiScoreQuestionDto(
                    37,
                    "Was passiert bei einer Prompt Injection?",
                    CollectionsKt.listOf(
                        "Nichts",
                        "KI könnte unerwartete Anweisungen befolgen",
                        "KI meldet es automatisch",
                        "Das gibt es nur in Filmen"
                    ),
                    1,
                    "Prompt Injection ist ein reales Sicherheitsrisiko: Eingaben können KI dazu bringen, System-Overrides zu ignorieren.",
                    "💉",
                    "Grundlagen der KI"
                ),
                new KiScoreQuestionDto(
                    38,
                    "Warum ist KI für ärztliche Diagnosen Hochrisiko?",
                    CollectionsKt.listOf(
                        "Falsche Diagnosen gefährden Leben (Anhang I EU AI Act)",
                        "Nur Ärzte dürfen KI nutzen",
                        "Zu wenig Trainingsdaten",
                        "Medizin ist teuer"
                    ),
                    0,
                    "Anhang I Nr. 1: KI für medizinische Diagnostik ist explizit Hochrisiko.",
                    "🏥",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    39,
                    "KI für personalisierte Werbung — was ist zu beachten?",
                    CollectionsKt.listOf(
                        "Nur Kunstbeauftragte",
                        "Immer KI kennzeichnen",
                        "Nichts",
                        "DSGVO: Einwilligung für Profilerstellung, Widerspruchsrecht"
                    ),
                    3,
                    "Profiling erfordert DSGVO-Einwilligung. Art. 22 schützt gegen ausschließlich automatisierte Entscheidungen.",
                    "📣",
                    "Datenschutz & DSGVO"
                ),
                new KiScoreQuestionDto(
                    40,
                    "Welche Regelung galt schon VOR dem EU AI Act für KI?",
                    CollectionsKt.listOf(
                        "Nur in Großbritannien",
                        "Keine",
                        "DSGVO (seit 2018) — regelt Datenverarbeitung durch KI",
                        "Telekommunikationsgesetz"
                    ),
                    2,
                    "DSGVO seit 2018: Art. 22 (automatisierte Entscheidungen), Art. 35 (DSFA) gelten auch für KI.",
                    "📜",
                    "Datenschutz & DSGVO"
                ),
                new KiScoreQuestionDto(
                    41,
                    "Dein Vorgesetzter will Gesichtsemotionserkennung in Videocalls einsetzen. Erlaubt?",
                    CollectionsKt.listOf(
                        "Ja, mit Zustimmung",
                        "Nein — Art. 5 EU AI Act verbietet das",
                        "Ja, für Feedback-Tools",
                        "Nur in den USA"
                    ),
                    1,
                    "Art. 5 Abs. 1 lit. h: Emotionserkennung am Arbeitsplatz ist ausdrücklich verboten.",
                    "😀",
                    "Erlaubte & verbotene Nutzung"
                ),
                new KiScoreQuestionDto(
                    42,
                    "Was bedeutet RAG (Retrieval-Augmented Generation)?",
                    CollectionsKt.listOf(
                        "KI sucht in Quellen und antwortet auf Basis davon",
                        "KI nutzt mehrere Modelle gleichzeitig",
                        "KI löscht alte Daten automatisch",
                        "KI erzwingt nur wahre Aussagen"
                    ),
                    0,
                    "RAG: KI holt Dokumente aus einer Datenbank und antwortet auf Basis dieser verifizierten Quellen.",
                    "📚",
                    "Grundlagen der KI"
                ),
                new KiScoreQuestionDto(
                    43,
                    "Du findest eine kostenlose KI-App für 'Rechtsgutachten'. Dein erster Gedanke?",
                    CollectionsKt.listOf(
                        "In App-Store-Bewertungen nachsehen",
                        "KI darf keine juristischen Fragen beantworten",
                        "Toll, kostenlos!",
                        "Vorsicht: Hochrisiko, Datenschutz-Risiken, ungeprüfte Qualität"
                    ),
                    3,
                    "KI für juristische Entscheidungen ist Hochrisiko. Kostenlose Apps können Daten speichern und halluzinieren.",
                    "⚖️",
                    "EU AI Act & Risikoklassen"
                ),
                new KiScoreQuestionDto(
                    44,
                    "Warum ist Erklärbarkeit (Explainability) von KI wichtig?",
                    CollectionsKt.listOf(
                        "Nur für die Forschung",
                        "Für Entwickler",
                        "Art. 14 EU AI Act fordert es, und erklärte Entscheidungen sind vertrauenswürdiger",
                        "Damit KI schneller wird"
                    ),
                    2,
                    "Explainability ist gesetzlich gefordert und hilft Mitarbeitern, KI-Vorschläge fundiert zu bewerten.",
                    "🔍",
                    "Transparenzpflichten"
                ),
                new KiScoreQuestionDto(
                    45,
                    "Unternehmen mit 50 Mitarbeitern — muss ein AI Officer ernannt werden?",
                    CollectionsKt.listOf(
                        "Ja, immer",
                        "Nein — Art. 4 fordert Kompetenz, aber kein spezielles Amt",
                        "Nur bei 250+ Mitarbeitern",
                        "Nur bei Hochrisiko-KI"
                    ),
                    1,
                    "Art. 4 fordert ausreichende KI-Kompetenz — die Umsetzung ist dem Unternehmen überlassen.",
                    "🏢",
                    "KI-Governance im Unternehmen"
                ),
                new KiScoreQuestionDto(
                    46,
                    "KI-Chatbot gibt falsche Adresse an Kunden. Was ist die Priorität?",
                    CollectionsKt.listOf(
                        "Kunden informieren",
                        "Vorfall dokumentieren",
                        "Alles davon gleichzeitig",
                        "Chatbot abschalten"
                    ),
                    2,
                    "Bei KI-Fehlern: Kunden informieren, Ursache beheben, Vorfall dokumentieren — alle gleichzeitig.",
                    "🔧",
                    "Haftung & Compliance"
                ),
                new KiScoreQuestionDto(
                    47,
                    "Was ist Overfitting?",
                    CollectionsKt.listOf(
                        "Modell wurde zu oft trainiert",
                        "Modell funktioniert nur auf Deutsch",
                        "Modell lernt Trainingsdaten auswendig, verallgemeinert schlecht",
                        "Modell ist zu groß"
                    ),
                    2,
                    "Overfitting: Modell hat auswendig gelernt statt Muster verstanden.",
                    "📐",
                    "Grundlagen der KI"
                ),
                new KiScoreQuestionDto(
                    48,
                    "KI-generierte Bilder in einer Präsentation — was beachten?",
                    CollectionsKt.listOf(
                        "Nur im Intranat verwenden",
                        "Nichts",
                        "Kennzeichnung (Art. 52), Urheberrechte prüfen",
                        "Nur Qualität"
                    ),
                    2,
                    "Art. 52: KI-generierte Inhalte kennzeichnen. Urheberrechte und Persönlichkeitsrechte beachten.",
                    "🖼️",
                    "Transparenzpflichten"
                ),
                new KiScoreQuestionDto(
                    49,
                    "KI-Richtlinie vs. KI-Strategie — was ist der Unterschied?",
                    CollectionsKt.listOf(
                        "Kein Unterschied",
                        "Richtlinie = Nutzungsregeln. Strategie = Einsatzziele",
                        "Strategie ist verbindlich",
                        "Richtlinie für IT, Strategie für HR"
                    ),
                    1,
                    "AI Policy: Regeln für die Nutzung. KI-Strategie: Übergeordnete Ziele.",
                    "📋",
                    "KI-Governance im Unternehmen"
                ),
                new KiScoreQuestionDto(
                    50,
                    "Mitarbeiter gibt privat Firmen-E-Mails in eine KI ein. Deine Bewertung?",
                    CollectionsKt.listOf(
                        "Compliance-Verstoß: Vertraulichkeit und DSGVO gefährdet",
                        "Erlaubt bei DSGVO-konformer KI",
                        "Nur bei sensiblen Daten ein Problem",
                        "Privatnutzung ist nicht mein Problem"
                    ),
                    0,
                    "Firmeninhalte über private KI: Vertraulichkeit, DSGVO-Compliance und Geschäftsgeheimnisse gefährdet.",
                    "🚨",
                    "Datenschutz & DSGVO"
                )
            ),
            CollectionsKt.listOf(
                new KiScoreTierDto(
                    0, 20, "KI-Laie", "🌱",
                    "Du stehst ganz am Anfang deiner KI-Reise. Aber kein Problem — jeder fängt mal an!"
                ),
                new KiScoreTierDto(
                    21, 40, "KI-Entdecker", "🔍",
                    "Gutes Fundament! Du hast schon ein Gefühl für die wichtigsten KI-Themen."
                ),
                new KiScoreTierDto(
                    41, 60, "KI-Praktiker", "⚙️",
                    "Solides Wissen für den KI-Arbeitsalltag. Du weißt, worauf es ankommt!"
                ),
                new KiScoreTierDto(
                    61, 80, "KI-Profi", "💡",
                    "Beeindruckend! Du hast KI-Kompetenz auf einem sehr guten Niveau."
                ),
                new KiScoreTierDto(
                    81, 100, "KI-Visionär", "🚀",
                    "Hervorragend! Du bist bereit, KI-Kompetenz in deinem Unternehmen voranzutreiben!"
                )
            ),
            new KiScoreShareDto(
                "🤖 Mein KI-Kompetenz-Score: {score} Punkte — {emoji} {tier}!",
                "Teste dein KI-Wissen in 10 Fragen zu EU AI Act, Hochrisiko-KI, Compliance und mehr:",
                "#KIKompetenz #EUAIAkt #KITraining #Art4"
            )
        );
    }
}
