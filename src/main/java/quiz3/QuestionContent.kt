/*
 * Shows one question with lettered answer buttons and, once it is answered, a divider and the
 * explanation. Text is German when languageCode is "de" and English otherwise. The selected option
 * comes from the UI state, and each tap plays haptic feedback before reaching onAnswerSelected.
 * Fake-or-real challenges use larger type for both the question and the explanation.
 */
package quiz3

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import components.AnswerOptionButton
import model.Challenge
import model.ChallengeType
import model.Question

@Composable
internal fun QuestionContent(
    question: Question,
    languageCode: String,
    challenge: Challenge,
    answered: Boolean,
    state: MiniGameUiState,
    view: View,
    onAnswerSelected: (Int) -> Unit
) {
    // Any code other than exactly "de" falls back to English, for the options and the explanation
    // as well.
    val questionText = if (languageCode == "de") {
        question.textDe
    } else {
        question.textEn
    }
    val isFakeOrReal = challenge.type == ChallengeType.FAKE_OR_REAL

    Column(modifier = Modifier.padding(20.dp)) {
        val questionStyle = if (isFakeOrReal) {
            MaterialTheme.typography.headlineSmall
        } else {
            MaterialTheme.typography.titleMedium
        }
        Text(
            text = questionText,
            fontWeight = FontWeight.SemiBold,
            lineHeight = questionStyle.lineHeight,
            style = questionStyle
        )
        Spacer(modifier = Modifier.height(16.dp))
        val options = if (languageCode == "de") question.optionsDe else question.optionsEn
        val correctIndex = question.correctIndex
        val selected = state.selectedOption

        // Letters follow the index: index 0 gives A and index 2 gives C.
        options.forEachIndexed { index, option ->
            val optionLabel = ('A' + index).toString()
            // A null selection marks no option as selected.
            val isSelected = selected != null && selected == index
            val isCorrect = index == correctIndex
            // Once answered, every button is disabled; the view model also ignores taps after the
            // first answer.
            val enabled = !answered
            AnswerOptionButton(
                optionLabel,
                option,
                enabled,
                isSelected,
                isCorrect,
                answered,
                {
                    // The haptic plays before the answer is passed on, on every tap.
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS)
                    onAnswerSelected(index)
                }
            )
            // Spacers go only between options, so four options get three 10 dp gaps.
            if (index < options.size - 1) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
        // The explanation shows only after an answer, below a faint divider.
        if (answered) {
            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f))
            Spacer(modifier = Modifier.height(12.dp))
            val explanationText = if (languageCode == "de") question.explanationDe else question.explanationEn
            val explanationStyle = if (isFakeOrReal) {
                MaterialTheme.typography.bodyLarge
            } else {
                MaterialTheme.typography.bodyMedium
            }
            Text(
                text = explanationText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                lineHeight = explanationStyle.lineHeight,
                style = explanationStyle
            )
        }
    }

}
