/*
 * Draws one quiz round: a StatementHeader in a primary-container box, the statement text in German
 * or English, two equal-width option buttons and, after answering, a colored verdict and an
 * optional explanation. The first button reports false and the second reports true through
 * onAnswer. The verdict compares state.selectedAnswer with round.isRisk. The caller owns answered
 * and selectedAnswer, so tapping a button only plays haptic feedback and calls onAnswer. The card
 * changes only when the caller passes the new values back in.
 */
package quiz3

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import options.showOptionButton

/**
 * Renders one statement with its two answer buttons, and, once answered, the verdict and
 * explanation. answered switches the card from asking to showing the result.
 */
@Composable
internal fun StatementCard(
        round: AdaptiveRound,
        lang: String,
        answered: Boolean,
        state: RewardState,
        view: View,
        onAnswer: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.primaryContainer
        ) {
            StatementHeader(round)
        }
        Spacer(Modifier.height(16.dp))
        // Any lang other than exactly "de", such as "en", "fr" or "DE", falls back to English for
        // both the statement here and the explanation below.
        val statement = round.statement
        Text(
            text = if (lang == "de") statement.textDe else statement.textEn,
            fontWeight = FontWeight.Bold,
            lineHeight = MaterialTheme.typography.titleMedium.lineHeight,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // This button stands for answering false and is marked checked when round.isRisk is
            // false. Before answering, clickable is true while enabled and selected are false.
            // After answering this flips, and selected marks the button matching
            // state.selectedAnswer.
            showOptionButton(
                modifier = Modifier.weight(1f),
                text = stringResource(2131427391),
                checked = !round.isRisk,
                enabled = answered,
                selected = answered && state.selectedAnswer == false,
                clickable = !answered,
                color = Color(0xFF22C55E),
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    onAnswer(false)
                }
            )
            // This mirrors the first button for answering true, so it is checked when round.isRisk
            // is true and selected when selectedAnswer is true.
            showOptionButton(
                modifier = Modifier.weight(1f),
                text = stringResource(2131427393),
                checked = round.isRisk,
                enabled = answered,
                selected = answered && state.selectedAnswer == true,
                clickable = !answered,
                color = Color(0xFFEF4444),
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    onAnswer(true)
                }
            )
        }

        if (answered) {
            Spacer(Modifier.height(16.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f))
            Spacer(Modifier.height(12.dp))
            // Verdict: the selected answer compared with the statement
            val correct = state.selectedAnswer == round.isRisk
            Text(
                text = if (correct) {
                    stringResource(2131427381)
                } else {
                    stringResource(2131427395)
                },
                color = if (correct) {
                    Color(0xFF16A34A)
                } else {
                    Color(0xFFDC2626)
                },
                fontWeight = FontWeight.Bold
            )
            val explanation = if (lang == "de") statement.explanationDe else statement.explanationEn
            // A blank explanation in the chosen language skips both the spacer and the text, so
            // the verdict then ends the card.
            if (explanation.isNotBlank()) {
                Spacer(Modifier.height(8.dp))
                Text(explanation,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium)
            }
        }

    }
}
