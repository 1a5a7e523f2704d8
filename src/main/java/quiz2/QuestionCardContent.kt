/*
 * Renders one quiz question as a title, one outlined button per option and, once answered, a
 * feedback card. The caller supplies whether the question is answered and the current QuizState.
 * The selected index is read from that state to colour the options and to pick the feedback text.
 * A tap plays a key haptic on the given view and then passes the option's index to
 * onOptionSelected. After answering, every button is disabled, so the card then only shows the
 * outcome.
 */
package quiz2

import ai.zalvevan.R
import ai.zalvevan.data.api.KiScoreQuestionDto
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.QuestionCardContent(
    question: KiScoreQuestionDto,
    answered: Boolean,
    selectionState: QuizState,
    view: View,
    onOptionSelected: (Int) -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Text(
            "${question.emoji}  ${question.text}",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(12.dp))

        // The index does three jobs: it is the value sent to onOptionSelected, it is compared with
        // question.correct and selectedAnswer, and it picks the letter label.
        question.options.forEachIndexed { index, option ->
            val isSelected = selectionState.selectedAnswer == index
            val isCorrectOption = index == question.correct

            // Once answered, the correct option and a wrong selection are highlighted.
            val containerColor = when {
                // Before answering, every option gets the neutral surface whatever is selected, so
                // a pending selection is not coloured as right or wrong.
                !answered -> MaterialTheme.colorScheme.surface
                // The correct option is checked before the selection, so a correct pick gets the
                // correct-option colour rather than the wrong-pick one.
                isCorrectOption -> Color(0xFFF0FDF4)
                isSelected && !isCorrectOption -> Color(0xFFFEF2F2)
                else -> MaterialTheme.colorScheme.surface
            }
            // The border follows the same three cases in the same order as the container colour,
            // so both always agree for an option.
            val borderColor = when {
                !answered -> MaterialTheme.colorScheme.outlineVariant
                isCorrectOption -> Color(0xFF22C55E)
                isSelected && !isCorrectOption -> Color(0xFFEF4444)
                else -> MaterialTheme.colorScheme.outlineVariant
            }

            // Because enabled is !answered, taps, and with them the haptic and the callback,
            // happen only before the question is answered.
            OutlinedButton(
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    onOptionSelected.invoke(index)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                enabled = !answered,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor),
                border = BorderStroke(1.dp, borderColor),
            ) {
                Row(
                    modifier = Modifier.padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Char plus Int gives the letter label, so index 0 shows "A." and index 2
                    // shows "C.".
                    Text(
                        "${'A' + index}. $option",
                        modifier = Modifier.fillMaxWidth(),
                        color = when {
                            // The text colour uses the same case order as the container and
                            // border.
                            !answered -> MaterialTheme.colorScheme.outlineVariant
                            isCorrectOption -> Color(0xFF1B5E20)
                            isSelected && !isCorrectOption -> Color(0xFFB71C1C)
                            else -> MaterialTheme.colorScheme.outlineVariant
                        },
                    )
                }
            }
        }

        // Feedback appears only after answering. Any selectionState.selectedAnswer other than question.correct
        // shows the wrong-answer text.
        if (answered) {
            Spacer(Modifier.height(12.dp))
            Card(
                Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceVariant),
            ) {
                // The text compares the same selectedAnswer used for highlighting, so the feedback
                // matches the coloured options.
                Text(
                    if (selectionState.selectedAnswer == question.correct) {
                        stringResource(R.string.sk_feedback_correct)
                    } else {
                        stringResource(R.string.sk_feedback_wrong)
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
