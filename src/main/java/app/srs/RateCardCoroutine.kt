/*
 * Submits one rating for the current card, then either restores the earlier state with a save
 * error, or reports the lesson, tells the scheduler, adds XP and moves to the next card or to
 * FINISHED.
 */
package app.srs

import ai.zalvevan.data.api.SrsCardDto
import androidx.lifecycle.viewModelScope
import app.error.ErrorKind
import kotlinx.coroutines.launch

/** Rate the current card; on success advance or finish, with XP + learning report. */
internal suspend fun rateCard(
  viewModel: SrsViewModel,
  card: SrsCardDto,
  rating: Int,
  previousState: SrsUiState,
) {
  // Returning here skips the lesson report, the scheduler call and the XP.
  viewModel.repository.submitReview(card.id, rating).onFailure {
    viewModel.state.value = previousState.copy(error = ErrorKind.SRS_SAVE)
    return
  }
  val lessonId = card.lessonId
  viewModel.learning?.let { learning ->
    viewModel.viewModelScope.launch { reportLesson(learning, lessonId, rating) }
  }
  val reviewsDone = previousState.reviewsDone + 1
  val cards = previousState.cards
  // An empty card list never counts as finished.
  val finished = cards.isNotEmpty() && reviewsDone >= cards.size
  viewModel.scheduler.nextReviews(finished, cards.size)
  // Each review earns 5 XP, and finishing a session of at least 5 cards adds 20, so the last of 6
  // cards gives 25 while the last of 4 gives 5.
  val xpEarned = 5 + if (finished && cards.size >= 5) 20 else 0
  val earnedXp = previousState.earnedXp + xpEarned
  viewModel.state.value = if (finished) {
    SrsUiState(phase = SrsPhase.FINISHED, cards = cards, reviewsDone = reviewsDone, earnedXp = earnedXp)
  } else {
    previousState.copy(
      currentIndex = previousState.currentIndex + 1,
      showAnswer = false,
      reviewsDone = reviewsDone,
      earnedXp = earnedXp,
    )
  }
}
