package ai.zalvevan.data.api

import kotlinx.serialization.Serializable

/** A card to review: [lessonId] names the lesson it comes from. */
@Serializable
data class SrsCardDto(
    val id: String,
    val lessonId: String,
    val question: String,
    val answer: String,
)

@Serializable
data class SrsDueCardsResponseDto(val cards: List<SrsCardDto> = emptyList())

/** The card's new schedule after a review. */
@Serializable
data class SrsReviewResultDto(
    val cardId: String,
    val intervalDays: Int,
    val dueAt: Long,
)
