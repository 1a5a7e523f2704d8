package quiz3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import daily.DailyChallengeManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.Challenge
import model.ChallengeType
import model.Question
import repository.ProgressRepository
import settings.UserPreferences
import kotlin.random.Random

class MiniGameViewModel(
    val challenge: Challenge,
    val repository: ProgressRepository,
    val dailyBonusSource: DailyChallengeManager?,
    val preferences: UserPreferences
) : ViewModel() {

    /**
     * uiState is a read-only view of this same flow, so writes through mutableUiState reach
     * observers.
     */
    val mutableUiState: MutableStateFlow<MiniGameUiState> = MutableStateFlow(MiniGameUiState())
    val uiState: StateFlow<MiniGameUiState> = mutableUiState

    // Fake-or-real rounds play ten questions in random order
    val questions = if (challenge.type == ChallengeType.FAKE_OR_REAL) {
        // take(10) keeps all questions when there are fewer than ten. The list is fixed at
        // construction, so indices stay stable for the whole round.
        challenge.questions.shuffled(Random).take(10)
    } else {
        challenge.questions
    }

    /** The questions the screens show. */
    val content: List<Question> get() = questions

    /** Takes the first answer to the current question; later taps are ignored. */
    fun selectOption(index: Int) {
        val state = mutableUiState.value
        if (state.phase != MiniGamePhase.PLAYING || state.selectedOption != null) return
        mutableUiState.value = state.copy(selectedOption = index, answers = state.answers + index)
    }

    /**
     * After an answer: the next question, or after the last one the result, 10 XP per correct
     * answer, the stored result and today's bonus.
     */
    fun next() {
        val state = mutableUiState.value
        if (state.phase != MiniGamePhase.PLAYING || state.selectedOption == null) return
        if (state.currentIndex + 1 < questions.size) {
            mutableUiState.value = state.copy(currentIndex = state.currentIndex + 1, selectedOption = null)
            return
        }
        val score = state.correctCount(questions)
        mutableUiState.value = state.copy(phase = MiniGamePhase.FINISHED, earnedXp = score * 10)
        // Leaving the result screen at once must not cancel what is recorded.
        viewModelScope.launch {
            withContext(NonCancellable) {
                repository.awardXp(score * 10)
                awardDailyBonus(this@MiniGameViewModel, score)
            }
        }
    }

    /** Plays the same questions again. */
    fun restart() {
        mutableUiState.value = MiniGameUiState()
    }
}
