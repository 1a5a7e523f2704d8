package ai.zalvevan.data.api

import kotlinx.serialization.Serializable

/** The KI-Score quiz: its questions, the score tiers and the share texts. */
@Serializable
data class KiScoreDataDto(
    val questions: List<KiScoreQuestionDto>,
    val tiers: List<KiScoreTierDto>,
    val share: KiScoreShareDto? = null,
)

/** A question; [correct] is the index of the right option. */
@Serializable
data class KiScoreQuestionDto(
    val id: Int,
    val text: String,
    val options: List<String>,
    val correct: Int,
    val explanation: String,
    val emoji: String,
    val domain: String,
)

/** The tier of scores from [minScore] to [maxScore], both included. */
@Serializable
data class KiScoreTierDto(
    val minScore: Int,
    val maxScore: Int,
    val title: String,
    val emoji: String,
    val description: String,
)

/** Share texts; [prefix] holds the {score}, {emoji} and {tier} placeholders. */
@Serializable
data class KiScoreShareDto(
    val prefix: String,
    val text: String,
    val hashtags: String,
)
