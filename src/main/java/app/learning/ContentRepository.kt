package app.learning

import ai.zalvevan.data.api.ApiService
import ai.zalvevan.data.api.LessonDetailDto
import ai.zalvevan.data.db.AppDatabase
import ai.zalvevan.data.db.LessonEntity
import app.competency.ui.LessonRef
import app.lessons.blocks.LessonBlocks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

/** The lesson catalog the app ships, stored in Room for the lesson list; the text of a lesson it doesn't ship comes from [api]. */
class ContentRepository(val database: AppDatabase, private val api: ApiService) {
    suspend fun getLesson(slug: String, lang: String): Result<LessonDetailDto> = runCatching { api.getLesson(slug, lang) }

    /** The lesson to continue: the first one in list order that is not done yet. */
    val lessonRef: Flow<LessonRef?>
        get() = combine(database.contentDao().observeLessons(), database.gamificationDao().observeLessonProgress()) { lessons, done ->
            val doneSlugs = done.map { it.slug }.toSet()
            lessons.withIndex().firstOrNull { it.value.slug !in doneSlugs }?.let { LessonRef(it.value.slug, it.index) }
        }

    /** Stores the lessons with their titles in [lang] ("en" or German). */
    suspend fun refreshLessons(lang: String): Result<Unit> = runCatching {
        val lessons = withContext(Dispatchers.IO) { LessonBlocks.all }
        database.contentDao().saveLessons(
            lessons.map { LessonEntity(it.slug, if (lang == "en") it.titleAlt else it.title, it.order, it.order) },
        )
    }
}
