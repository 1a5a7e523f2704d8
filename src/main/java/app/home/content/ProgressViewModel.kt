package app.home.content

import androidx.lifecycle.ViewModel
import app.competency.CompetencyUiState
import app.learning.CompetencyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The learner's latest competency snapshot: [load] reads it once, [sync] follows it as new snapshots are stored. */
class ProgressViewModel(
    @Suppress("UNUSED_PARAMETER") coordinator: CoroutineScope,
    private val competencyStore: CompetencyStore,
) : ViewModel() {
    private val mutableState = MutableStateFlow(CompetencyUiState())
    val state: StateFlow<CompetencyUiState> = mutableState

    suspend fun load() {
        mutableState.value = CompetencyUiState(competencyStore.dao.latest())
    }

    suspend fun sync() {
        competencyStore.dao.observeLatest().collect { mutableState.value = CompetencyUiState(it) }
    }
}

/** A screen's competency [progress], which PrimaryLoadSuspend loads and SecondaryLoadSuspend keeps in sync. */
class HomeState(val progress: ProgressViewModel)
