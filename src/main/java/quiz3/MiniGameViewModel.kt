package quiz3

import androidx.lifecycle.ViewModel
import daily.DailyChallengeManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.Challenge
import model.ChallengeType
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
}
