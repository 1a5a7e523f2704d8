/*
 * Reads the completed-lesson count from the gamification DAO and, only when the read succeeds,
 * writes it to both the view model's completedLessonCount field and its state flow.
 */
package quiz2

import kotlinx.coroutines.CoroutineScope

class CompletedLessonCountLoader(
    private val viewModel: QuizViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // On failure nothing changes: completedLessonCount and state keep their previous values.
        runCatching {
            viewModel.progressStore.database.gamificationDao().completedLessonCount()
        }.onSuccess { count ->
            viewModel.completedLessonCount = count
            // The state copy changes only completedLessonCount, so other state fields keep their
            // values.
            viewModel._state.value =
                viewModel._state.value.copy(completedLessonCount = count)
        }
    }
}
