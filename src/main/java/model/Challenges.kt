/*
 * Builds the fixed list of mini games: one "AI or human?" game whose questions come from the text
 * rounds, and two adaptive quizzes, the second limited to the first two statement-bank domains.
 */
package model

import quiz.domains.StatementBank
import quiz.rounds.RoundType
import quiz.rounds.TextRound
import quiz.rounds.TextRounds

/** The mini games: the "AI or human?" text rounds and the adaptive risk quizzes. */
object Challenges {
    /**
     * The list is built lazily on first read, so TextRounds and StatementBank are first read at
     * that moment.
     */
    val all: List<Challenge> by lazy {
        listOf(
            Challenge(
                "ai-or-human", RoundType.FAKE_OR_REAL, "🤖",
                "KI oder Mensch?", "AI or human?",
                "Wer hat diesen Text geschrieben?", "Who wrote this text?",
                TextRounds.rounds.map { (it as TextRound).toQuestion() },
            ),
            Challenge(
                "risk-check", RoundType.ADAPTIVE_QUIZ, "⚖️",
                "Risiko-Check", "Risk check",
                "Riskant oder unbedenklich? Schwache Bereiche kommen öfter.",
                "Risky or harmless? Weak areas come up more often.",
            ),
            Challenge(
                "risk-check-data", RoundType.ADAPTIVE_QUIZ, "🔒",
                "Risiko-Check: Daten & Transparenz", "Risk check: data & transparency",
                "Datenschutz und Kennzeichnung im Alltag.", "Data protection and labelling at work.",
                domains = StatementBank.defaultDomains.take(2),
            ),
        )
    }

    /**
     * The options are always AI then Human, so correctIndex is 0 for an AI text and 1 for a human
     * one.
     */
    private fun TextRound.toQuestion() = Question(
        textDe, textEn, listOf("KI", "Mensch"), listOf("AI", "Human"), if (isAi) 0 else 1, explanationDe, explanationEn,
    )
}
