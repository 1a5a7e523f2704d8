package app.home.content

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.competency.CompetencyUiState
import app.learning.CompetencyStore
import kotlinx.coroutines.CoroutineScope

/** The learner's latest competency snapshot: [load] reads it once, [sync] follows it as new snapshots are stored. */
class ProgressViewModel(
    @Suppress("UNUSED_PARAMETER") coordinator: CoroutineScope,
    private val competencyStore: CompetencyStore,
) : ViewModel() {
    val state = mutableStateOf(CompetencyUiState())

    suspend fun load() {
        state.value = CompetencyUiState(competencyStore.dao.latest())
    }

    suspend fun sync() {
        competencyStore.dao.observeLatest().collect { state.value = CompetencyUiState(it) }
    }
}

/** A screen's competency [progress], which PrimaryLoadSuspend loads and SecondaryLoadSuspend keeps in sync. */
class HomeState(val progress: ProgressViewModel)
