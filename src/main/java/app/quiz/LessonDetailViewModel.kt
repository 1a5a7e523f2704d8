package app.quiz

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.data.db.LessonProgressEntity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lessons.blocks.Lesson
import app.lessons.blocks.LessonBlocks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One lesson, found by [slug] in the catalogs. Lessons from number 9 on stay locked unless the
 * backend reports a subscription. A lesson the app doesn't ship comes from the server as a text
 * with its quiz ([state]).
 */
class LessonDetailViewModel(val slug: String, private val app: KiKompetenzApp) : ViewModel() {
    val lesson: Lesson? = LessonBlocks.find(slug)

    /** The lesson's own catalog (standard, kids or seniors), in which "next" is looked up. */
    val catalog: List<Lesson> = listOf(LessonBlocks.all, LessonBlocks.kids, LessonBlocks.seniors)
        .firstOrNull { list -> list.any { it.slug == slug } } ?: emptyList()

    private val locked = MutableStateFlow((lesson?.order ?: 0) >= 9)
    val isLocked: StateFlow<Boolean> = locked

    init {
        if (locked.value) {
            viewModelScope.launch {
                if (app.teamRepository.fetchSubscriptionStatus().getOrDefault(false)) locked.value = false
            }
        }
    }

    fun isLessonLocked(): Boolean = locked.value

    /** The lesson with this number in the same catalog. */
    fun lessonNumbered(number: Int): Lesson? = catalog.firstOrNull { it.order == number }

    /** Marks the lesson done, which the lesson list shows; the first finished lesson earns "first_lesson". */
    fun markCompleted(score: Int) {
        viewModelScope.launch { complete() }
    }

    private suspend fun complete() {
        app.database.gamificationDao().markCompleted(LessonProgressEntity(slug))
        app.progressStore().awardBadge("first_lesson")
    }

    // The lesson from the server: its text, the quiz the app ships for it, and the answers given.
    internal val lessonRepository = app.contentRepository
    internal val state = MutableStateFlow(LessonDetailUiState())
    internal val quizQuestionsBySlug = LessonQuizzes.german
    internal val englishQuizQuestionsBySlug = LessonQuizzes.english
    internal val quizAnswers = QuizAnswers()

    init {
        if (lesson == null) loadLesson()
    }

    fun startQuiz() {
        state.value = state.value.copy(showQuiz = true)
    }

    /** Scores a question's first answer: a right one adds its points; once every question is answered the test is done. */
    fun submitAnswer(question: QuizQuestion, answer: String) {
        if (!quizAnswers.answer(slug, question, answer)) return
        val value = state.value
        val points = if (question.options.indexOf(answer) == question.correctAnswerIndex) question.points else 0
        state.value = value.copy(
            currentScore = value.currentScore + points,
            isTestPassed = quizAnswers.count(slug) == value.quizQuestions.size,
        )
    }

    /** Finishes the lesson from the server: marks it done, awards its XP and shows the completion with the score. */
    fun markCompleted() {
        val value = state.value
        val lessonDetail = value.lesson ?: return
        val total = value.quizQuestions.sumOf { it.points }
        val completed = LessonCompletedUi(scorePct = if (total > 0) value.currentScore * 100 / total else 0, nextSlug = null)
        // One after the other: both rewrite the gamification row.
        viewModelScope.launch {
            complete()
            app.progressStore().awardXp(completed.xpGained)
        }
        showCompletion(lessonDetail, completed)
    }

    /** Takes the quiz again from the start. */
    fun restartQuiz() {
        state.value = state.value.copy(completed = null, showQuiz = true, currentScore = 0, isTestPassed = false)
    }
}

/** The lesson view model under the name the lesson loaders use. */
typealias LessonViewModel = LessonDetailViewModel

/** The answers given in each lesson's quiz, by slug. */
class QuizAnswers {
    private val answers = mutableMapOf<String, MutableMap<QuizQuestion, String>>()

    /** Records [answer]; false when [question] has been answered already. */
    fun answer(slug: String, question: QuizQuestion, answer: String): Boolean =
        answers.getOrPut(slug) { mutableMapOf() }.putIfAbsent(question, answer) == null

    fun count(slug: String): Int = answers[slug]?.size ?: 0

    fun reset(slug: String) {
        answers.remove(slug)
    }
}
