/*
 * Renders one multiple-choice question as a column of full-width option buttons coloured from the
 * caller-owned selectedIndex state. A tap writes selectedIndex, then sets answerRevealed, then
 * calls onAnswerSelected, so the callback sees both states already updated. After a pick, the
 * correct option turns primary-coloured and a wrong pick turns error-coloured. Once answerRevealed
 * is true, each of those options gets a short feedback line below it.
 */
package app.quiz

import ai.zalvevan.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ai.zalvevan.data.api.QuizQuestionDto

@Composable
fun ColumnScope.QuizQuestionCard(
    questionNumber: Int,
    question: QuizQuestionDto,
    selectedIndex: MutableState<Int?>,
    onAnswerSelected: (Int) -> Unit,
    answerRevealed: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.quiz_question_label, questionNumber, question.question),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
        // Space between question and choices
        Spacer(Modifier.height(8.dp))
        question.options.forEachIndexed { index, option ->
            val isSelected = (selectedIndex.value == index)
            // isCorrect marks the option at correctAnswerIndex only once some option has been
            // picked, so nothing is shown as correct before the first tap.
            val isCorrect = selectedIndex.value != null && index == question.correctAnswerIndex
            // Only the picked option can be wrong; e.g. with correctAnswerIndex 2 and a tap on 0,
            // option 0 is wrong-selected and option 2 is correct.
            val isWrongSelected = (selectedIndex.value != null && isSelected && !isCorrect)
            // Correct takes precedence over wrong, so the right answer keeps its colour whichever
            // option was tapped.
            val containerColor = if (isCorrect) {
                MaterialTheme.colorScheme.primaryContainer
            } else if (isWrongSelected) {
                MaterialTheme.colorScheme.errorContainer
            } else if (isSelected) {
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                MaterialTheme.colorScheme.surface
            }
            // The border follows only the selection, so the picked option keeps the primary
            // outline whether it was right or wrong.
            val borderColor = if (isSelected) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.outline
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                val contentColor = if (isCorrect) {
                    MaterialTheme.colorScheme.onPrimaryContainer
                } else if (isWrongSelected) {
                    MaterialTheme.colorScheme.onErrorContainer
                } else {
                    MaterialTheme.colorScheme.onSurface
                }
                // The buttons are never disabled, so a later tap moves selectedIndex and recolours
                // every option.
                Button(
                    onClick = {
                        selectedIndex.value = index
                        answerRevealed.value = true
                        onAnswerSelected(index)
                    },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
                    border = BorderStroke(1.dp, borderColor)
                ) {
                    Text(text = option)
                }
                // Feedback also needs answerRevealed, so if selectedIndex is set without
                // revealing, the colours show but no text does.
                if (answerRevealed.value && isCorrect) {
                    Text(
                        text = stringResource(R.string.quiz_correct_label) + (question.explanation ?: ""),
                        modifier = Modifier.padding(start = 8.dp, top = 2.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelSmall
                    )
                } else if (answerRevealed.value && isWrongSelected) {
                    // For a wrong pick, the explanation is used when present; otherwise the text
                    // names the right option by indexing options with correctAnswerIndex.
                    Text(
                        text = stringResource(R.string.quiz_incorrect_label) + (question.explanation
                            ?: stringResource(
                                R.string.quiz_correct_answer_was,
                                question.options[question.correctAnswerIndex]
                            )),
                        modifier = Modifier.padding(start = 8.dp, top = 2.dp),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
