/*
 * Holds one snapshot of the daily challenge screen; the defaults describe the state before any
 * data has loaded.
 */
package dailychallenge

import challenges.Challenge

data class DailyChallengeUiState(
    val challenge: Challenge? = null,
    val isCompleted: Boolean = false,
    val streak: Int = 0,
    val xpPreview: Int = 0,
    val lastAwardedXp: Int = 0,
)
