package model

import quiz.rounds.RoundType

/** The kind of a mini game. */
typealias ChallengeType = RoundType

/**
 * A mini game: its kind, its texts, the questions it plays (for the text rounds) and the domains it
 * draws statements from (for the adaptive quiz; null means all domains).
 */
class Challenge(
    val id: String,
    val type: ChallengeType,
    val emoji: String,
    private val titleDe: String,
    private val titleEn: String,
    private val descriptionDe: String,
    private val descriptionEn: String,
    val questions: List<Question> = emptyList(),
    val domains: List<String>? = null,
) {
    val allowedDomains: List<String>? get() = domains

    fun localizedTitle(lang: String): String = if (lang == "de") titleDe else titleEn

    fun localizedDescription(lang: String): String = if (lang == "de") descriptionDe else descriptionEn
}

/** A question with its options in both languages; [correctIndex] points into the options. */
class Question(
    val textDe: String,
    val textEn: String,
    val optionsDe: List<String>,
    val optionsEn: List<String>,
    val correctIndex: Int,
    val explanationDe: String,
    val explanationEn: String,
)
