package app.quiz

import app.learning.CompetencyStore
import app.learning.ContentRepository
import app.learning.ProgressRepository
import app.learning.ProgressStore
import app.tracking.DomainTracker
import kotlinx.coroutines.CoroutineScope

/**
 * The KI-Score quiz's view model in ViewModelFactory's named form: the progress kept in the content's
 * database, and the answers counted per domain in the competency store's preferences.
 */
@Suppress("UNUSED_PARAMETER")
fun QuizViewModel(
    contentRepository: ContentRepository,
    repository: ProgressRepository,
    coordinator: CoroutineScope,
    competencyStore: CompetencyStore,
): quiz2.QuizViewModel = quiz2.QuizViewModel(
    repository,
    contentRepository.database,
    ProgressStore(contentRepository.database),
    DomainTracker(competencyStore.gamificationPrefs),
)
