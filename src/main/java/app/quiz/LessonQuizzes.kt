package app.quiz

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The quizzes of the lessons whose text comes from the server, by slug, as the app ships them (resource lessons/quizzes.json). */
object LessonQuizzes {
    @Serializable
    private class Catalog(val de: Map<String, List<QuizQuestion>>, val en: Map<String, List<QuizQuestion>>)

    private val catalog by lazy {
        val text = LessonQuizzes::class.java.getResourceAsStream("/lessons/quizzes.json")!!.use { it.reader().readText() }
        Json.decodeFromString(Catalog.serializer(), text)
    }

    val german: Map<String, List<QuizQuestion>> get() = catalog.de
    val english: Map<String, List<QuizQuestion>> get() = catalog.en
}
