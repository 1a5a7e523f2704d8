/*
 * Serializable review response whose defaults let missing keys decode as success false with a null
 * result.
 */
package ai.zalvevan.data.api

import kotlinx.serialization.Serializable

@Serializable
data class SrsReviewResponseDto(
    val success: Boolean = false,
    val result: SrsReviewResultDto? = null
)
