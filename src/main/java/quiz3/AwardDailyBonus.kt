/*
 * Records a finished round's score, then grants the daily challenge bonus when the round qualifies
 * and publishes that bonus XP into the UI state.
 */
package quiz3

import daily.DailyChallengeManager
import model.Challenges
import java.time.LocalDate

internal suspend fun awardDailyBonus(
    viewModel: MiniGameViewModel,
    score: Int
) {
    val totalQuestions = viewModel.questions.size
    val challengeId = viewModel.challenge.id
    viewModel.repository.recordProgress(
        score,
        totalQuestions,
        challengeId
    )
    // Progress is recorded before this check, so it is stored even when there is no bonus source.
    val dailyBonusSource = viewModel.dailyBonusSource ?: return
    val today = LocalDate.now()
    val scheduledChallenge = DailyChallengeManager
        .challengeForDate(today, Challenges.all)
    // The bonus only applies to today's scheduled challenge, once per day
    if (scheduledChallenge?.id != viewModel.challenge.id || dailyBonusSource.isCompleted(today)
    ) return
    // The second argument is true only for a perfect round, for example 10 correct out of 10
    // questions.
    val bonusXp = dailyBonusSource.complete(
        today,
        score == viewModel.questions.size
    )
    // A zero or negative bonus grants nothing and leaves the UI state unchanged.
    if (bonusXp <= 0) return
    viewModel.repository.awardXp(bonusXp)
    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
        dailyChallengeBonusXp = bonusXp
    )
}
