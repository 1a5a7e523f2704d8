package app.srs

import ai.zalvevan.data.api.SrsCardDto
import app.error.ErrorKind

/** State of the SRS review screen. */
data class SrsUiState(
  val phase: SrsPhase = SrsPhase.LOADING,
  val cards: List<SrsCardDto> = emptyList(),
  val localCards: List<SrsCardDto> = emptyList(),
  val isLocal: Boolean = false,
  val currentIndex: Int = 0,
  val showAnswer: Boolean = false,
  val reviewsDone: Int = 0,
  val earnedXp: Int = 0,
  val error: ErrorKind? = null,
)
