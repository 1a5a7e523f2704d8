package app.quiz

import app.locale.getLanguageCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Refreshes the lessons for the current language, then observes the lessons in Room
 * and hands every new list together with the refresh result to [LessonsViewModel].
 */
internal class LessonsObserver(private val viewModel: LessonsViewModel) {
    suspend operator fun invoke() {
        // The refresh runs once, before observing, and every later lesson list is paired with this
        // same result.
        val refreshResult = viewModel.contentRepository.refreshLessons(getLanguageCode())
        // collectLatest cancels an unfinished handler when a newer list arrives.
        viewModel.contentRepository.database.contentDao()
            .observeLessons()
            .flowOn(Dispatchers.IO)
            .collectLatest { lessons ->
                viewModel.onLessonsChanged(lessons, refreshResult)
            }
    }
}
