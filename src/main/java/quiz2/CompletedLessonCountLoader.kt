package quiz2

class CompletedLessonCountLoader(
    private val repository: QuizViewModel,
) {
    suspend fun load() {
        // On failure nothing changes: pendingCount and state keep their previous values.
        runCatching {
            repository.preferences.database.gamificationDao().completedLessonCount()
        }.onSuccess { count ->
            repository.pendingCount = count
            // The field and the state copy get the same count.
            repository.mutableState.value =
                repository.mutableState.value.copy(pendingCount = count)
        }
    }
}
