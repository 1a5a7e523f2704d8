/*
 * Keeps the lesson list's UI state, which is fed by two observers started in init. One observer
 * delivers the stored lessons with the outcome of a refresh through onLessonsChanged; the other
 * delivers progress through onProgressChanged. reload replaces only the lessons observer, while
 * the progress observer lasts as long as the view model.
 */
package app.quiz

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.data.db.CompetencySnapshotEntity
import ai.zalvevan.data.db.LessonEntity
import ai.zalvevan.data.db.LessonProgressEntity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The lesson list: the stored lessons and which of them are done. */
class LessonsViewModel(app: KiKompetenzApp) : ViewModel() {
    val contentRepository = app.contentRepository
    val progressStore = app.progressStore()
    val progressRepository = app.repository

    /**
     * The list starts in the loading state with nothing completed, and the first onLessonsChanged
     * clears loading.
     */
    private val mutableState = MutableStateFlow(LessonsUiState(emptyList(), true, emptySet(), null, false))
    val state: StateFlow<LessonsUiState> = mutableState
    private var lessonsJob: Job? = null

    init {
        reload()
        viewModelScope.launch { LessonProgressObserver(this@LessonsViewModel)() }
    }

    fun reload() {
        // The old job is cancelled first so a stale observer cannot overwrite the list after a
        // reload.
        lessonsJob?.cancel()
        lessonsJob = viewModelScope.launch { LessonsObserver(this@LessonsViewModel)() }
    }

    fun onLessonsChanged(lessons: List<LessonEntity>, refreshResult: Result<Unit>) {
        // A failed refresh still publishes the stored lessons, which are shown with loadFailed
        // set.
        mutableState.update { it.copy(lessons = lessons, loading = false, loadFailed = refreshResult.isFailure) }
    }

    fun onProgressChanged(completed: List<LessonProgressEntity>, competency: CompetencySnapshotEntity?) {
        // The competency snapshot is ignored here, and duplicate slugs collapse into one set
        // entry.
        mutableState.update { it.copy(completedSlugs = completed.mapTo(HashSet()) { it.slug }) }
    }
}
