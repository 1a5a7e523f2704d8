/*
 * Records a finished quiz twice: first as a row in the quiz result table, then through the
 * progress store. Both writes use the number of true answers and the number of questions.
 */
package quiz2

import ai.zalvevan.data.api.KiScoreTierDto
import ai.zalvevan.data.db.QuizResultEntity
import kotlinx.coroutines.CoroutineScope

class SaveQuizResultAction(
    private val viewModel: QuizViewModel,
    private val lessonId: Int,
    private val tier: KiScoreTierDto?,
    private val state: QuizState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        // A null tier stores a blank title. If this insert throws, recordQuizResult below does not
        // run.
        viewModel.database.quizResultDao().insert(
            QuizResultEntity(
                lessonId = lessonId,
                title = tier?.title ?: "",
                correct = state.answers.count { it },
                total = state.questions.size
            )
        )

        // This counts true entries, e.g. answers [true, false, true] give correct = 2 and, with
        // three questions, total = 3.
        val correct = state.answers.count { it }
        val total = state.questions.size
        viewModel.progressStore.recordQuizResult(
            correct = correct, total = total, lessonId = lessonId
        )
    }
}
