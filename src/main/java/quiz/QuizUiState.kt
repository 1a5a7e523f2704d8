package quiz

/** The state of a quiz: [currentIndex] is the question on screen. */
data class QuizUiState(val currentIndex: Int = 0)
