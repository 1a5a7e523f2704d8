package app.quiz

import androidx.lifecycle.ViewModel
import app.tracking.DomainTracker
import kotlinx.coroutines.flow.MutableStateFlow
import quizdata.QuizQuestion
import topics.Topic

enum class ChoicePhase { PLAYING, FINISHED }

data class ChoiceQuizUiState(
    val phase: ChoicePhase = ChoicePhase.PLAYING,
    val index: Int = 0,
    val selectedIndex: Int? = null,
    val results: List<Boolean> = emptyList(),
)

/** A multiple-choice quiz on a [topic]; the answers are counted per topic by [progressTracker]. */
class ChoiceQuizViewModel(
    val topic: Topic,
    val questions: List<QuizQuestion>,
    val progressTracker: DomainTracker?,
) : ViewModel() {
    val uiState = MutableStateFlow(ChoiceQuizUiState())
}
