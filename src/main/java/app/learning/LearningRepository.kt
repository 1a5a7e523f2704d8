package app.learning

/**
 * The learner's lesson progress on the learning portal, fed by review results. The app has no
 * service for it (ApiService has no such endpoint), so nothing implements it yet.
 */
interface LearningRepository {
    val prefs: LessonResults

    suspend fun syncProgress()
}

/** Lesson results kept on the device until they are synced. */
fun interface LessonResults {
    fun recordResult(lessonId: String, success: Boolean)
}
