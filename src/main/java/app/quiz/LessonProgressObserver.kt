package app.quiz

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Observes the lesson progress from the gamification store together with the
 * competency state and hands both to [LessonsViewModel].
 */
internal class LessonProgressObserver(private val viewModel: LessonsViewModel) {
    suspend operator fun invoke() {
        val progressFlow = viewModel.progressStore.database.gamificationDao()
            .observeLessonProgress()
            .flowOn(Dispatchers.IO)
        // combine emits only after both flows have produced a value, then on each change of
        // either.
        val lessonFlow = progressFlow.combine(viewModel.progressRepository.competencyFlow) { completedSlugs, competency -> completedSlugs to competency }
        // collectLatest cancels an unfinished handler when a newer pair arrives.
        lessonFlow.collectLatest { (completed, competency) ->
            viewModel.onProgressChanged(completed, competency)
        }
    }
}
