/*
 * Shows LOADING, then loads the due cards: an empty list gives NO_CARDS, a non-empty one REVIEW
 * with those cards, and any failure ERROR with SRS_LOAD.
 */
package app.srs

import app.error.ErrorKind

/** Loads the due cards and moves to NO_CARDS, REVIEW or ERROR. */
internal suspend fun loadSrs(viewModel: SrsViewModel) {
  viewModel.state.value = SrsUiState(phase = SrsPhase.LOADING)
  val loaded = viewModel.repository.loadDueCards()
  loaded.onSuccess { cards ->
    viewModel.state.value = if (cards.isEmpty()) {
      SrsUiState(phase = SrsPhase.NO_CARDS)
    } else {
      SrsUiState(phase = SrsPhase.REVIEW, cards = cards)
    }
  }
  if (loaded.exceptionOrNull() != null) {
    viewModel.state.value = SrsUiState(phase = SrsPhase.ERROR, error = ErrorKind.SRS_LOAD)
  }
}
