package app.learning

import ai.zalvevan.data.db.AppDatabase
import ai.zalvevan.data.db.LessonEntity
import app.lessons.blocks.LessonBlocks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The lesson catalog the app ships, stored in Room for the lesson list. */
class ContentRepository(val database: AppDatabase) {
    /** Stores the lessons with their titles in [lang] ("en" or German). */
    suspend fun refreshLessons(lang: String): Result<Unit> = runCatching {
        val lessons = withContext(Dispatchers.IO) { LessonBlocks.all }
        database.contentDao().saveLessons(
            lessons.map { LessonEntity(it.slug, if (lang == "en") it.titleAlt else it.title, it.order, it.order) },
        )
    }
}
