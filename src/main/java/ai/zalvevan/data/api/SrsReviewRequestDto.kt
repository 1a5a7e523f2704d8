/*
 * Serializable request body that pairs one card's identifier with an integer review quality.
 */
package ai.zalvevan.data.api

import kotlinx.serialization.Serializable

@Serializable
data class SrsReviewRequestDto(
    val cardId: String,
    val quality: Int
)
