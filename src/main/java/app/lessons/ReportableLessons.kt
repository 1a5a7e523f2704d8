package app.lessons

/**
 * The lessons whose review results go to the learning progress. The code names none, and nothing
 * reports them yet (AppUseCases.learning is null), so the set is empty.
 */
object ReportableLessons {
    val IDS: Set<String> = emptySet()
}
