package app.team

import ai.zalvevan.AppUseCases
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.learning.ProgressRepository
import app.learning.TeamRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The team screen: the caller's team, its stats and leaderboard from the server. */
class TeamViewModel(
    useCases: AppUseCases,
    internal val repository: TeamRepository,
    coordinator: CoroutineScope,
) : ViewModel() {
    private val tokenStore = useCases.tokens

    internal val state = mutableStateOf(TeamUiState(loggedIn = tokenStore.getToken() != null))

    /** The learner's progress, refreshed once when a team is first found. */
    internal val progressRepository: ProgressRepository = useCases.progress
    internal var progressSynced = false

    init {
        // Signed in while the stored token is there; the team loads once signed in.
        viewModelScope.launch {
            tokenStore.token.collect {
                state.value = state.value.copy(loggedIn = it != null)
                load()
            }
        }
    }

    /** Loads the team from the server; signed out, nothing is loaded. */
    fun load() {
        if (state.value.loggedIn) viewModelScope.launch { loadTeam(this@TeamViewModel) }
    }
}
