package quiz3

import dailychallenge.DailyTracker
import quiz.rounds.RoundType
import java.time.LocalDate

/**
 * Progress is recorded outside the try, so a failure there propagates and skips the daily
 * challenge bonus.
 */
internal suspend fun AdaptiveQuizViewModel.recordFinishedQuiz(correct: Int, total: Int) {
  repository.recordProgress(correct, total, quizConfig.id)
  try {
    val before = snapshotDao?.previous()?.kiki
    snapshotDao?.latest()
    if (before != null) {
      _uiState.value = _uiState.value.copy(previousKiki = before)
    }
  } catch (e: Exception) {
    // A failed snapshot lookup must not block the daily challenge bonus below.
  }

  // Daily challenge: bonus XP when today's mission is this quiz and it is not completed yet
  val tracker = dailyTracker ?: return
  val today = LocalDate.now()
  val todayMission = DailyTracker.missionFor(today, RoundType.ADAPTIVE_QUIZ)
  if (todayMission?.id != quizConfig.id) return
  // Returning when today is already completed keeps the bonus to one award per day.
  if (tracker.isCompleted(today)) return

  val bonusXp = tracker.complete(today, correct == total)
  if (bonusXp > 0) {
    repository.awardXp(bonusXp)
    _uiState.value = _uiState.value.copy(dailyChallengeBonusXp = bonusXp)
  }
}
