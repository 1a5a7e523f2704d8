package quiz2

import kotlinx.coroutines.CoroutineScope

class CompletedLessonCountLoader(
    private val repository: QuizViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // On failure nothing changes: pendingCount and state keep their previous values.
        runCatching {
            repository.preferences.database.gamificationDao().completedLessonCount()
        }.onSuccess { count ->
            repository.pendingCount = count
            // The field and the state copy get the same count.
            repository._state.value =
                repository._state.value.copy(pendingCount = count)
        }
    }
}
