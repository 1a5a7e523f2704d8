package app.team

import ai.zalvevan.AppUseCases
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.learning.LearningRepository
import app.learning.TeamRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The team screen: the caller's team, its stats and leaderboard from the server. */
class TeamViewModel(
    useCases: AppUseCases,
    internal val repository: TeamRepository,
    coordinator: CoroutineScope,
) : ViewModel() {
    // Sign-in is a stand-in: the backend answers for its default user when no token is sent.
    internal val state = mutableStateOf(TeamUiState(loggedIn = true))

    /** The learner's progress on the portal, synced once when a team is first found. */
    internal val progressRepository: LearningRepository? = useCases.learning
    internal var progressSynced = false

    init {
        load()
    }

    fun load() {
        viewModelScope.launch { loadTeam(this@TeamViewModel) }
    }
}
