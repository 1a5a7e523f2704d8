package ai.zalvevan.data.api

import kotlinx.serialization.Serializable

/** A lesson's text: [body] is markdown. */
@Serializable
data class LessonDetailDto(
    val title: String,
    val duration: String? = null,
    val description: String,
    val body: String,
)

/** A lesson quiz question worth [points]. */
@Serializable
data class QuizQuestionDto(
    val question: String,
    val options: List<String>,
    val correctAnswerIndex: Int,
    val points: Int = 1,
    val explanation: String? = null,
)
