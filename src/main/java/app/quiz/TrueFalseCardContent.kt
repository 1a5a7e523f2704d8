/*
 * Shows a localized true/false question with two equal-width answer buttons and, once expanded, a
 * localized explanation prefixed as right or wrong. The caller holds the expanded and choice
 * states. Together they decide each button's colour, whether the buttons accept taps and whether
 * the explanation appears. Each tap writes both states and then reports through onAnswered, so the
 * caller can react to the answer or reset it.
 */
package app.quiz

import ai.zalvevan.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp
import app.lessons.blocks.ContentBlock

/**
 * Renders one true/false card. choice stays null until a button is tapped, and both buttons are
 * disabled once it is set, so each card takes one answer unless the caller resets choice.
 */
@Composable
fun ColumnScope.TrueFalseCardContent(
    language: String,
    block: ContentBlock.TrueFalse,
    expanded: MutableState<Boolean>,
    onAnswered: () -> Unit,
    choice: MutableState<Boolean?>
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Question title; prefix always present
        Text(
            text = "❓ " + localize(language, block.question, block.questionTranslation),
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(Modifier.height(8.dp))

        // Both buttons take weight(1f), so they split the row width equally with 12dp between
        // them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Once expanded, True is highlighted as correct whenever the correct answer is true,
            // whatever was picked. e.g. correctAnswer false and a tap on True gives
            // errorContainer. Before expansion, a True pick alone shows primaryContainer.
            val trueColor = if (expanded.value && block.correctAnswer) {
                MaterialTheme.colorScheme.primaryContainer
            } else if (expanded.value && choice.value == true && !block.correctAnswer) {
                MaterialTheme.colorScheme.errorContainer
            } else if (choice.value == true) {
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            }
            // Both states are set before onAnswered runs, so the callback sees the recorded answer
            // and the expanded card.
            Button(
                onClick = {
                    choice.value = true
                    expanded.value = true
                    onAnswered()
                },
                enabled = choice.value == null,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = trueColor)
            ) {
                Text(stringResource(R.string.answer_true))
            }

            // False mirrors this after expansion. Before expansion, it stays surfaceVariant
            // whether picked or not.
            val falseColor = if (expanded.value && !block.correctAnswer) {
                MaterialTheme.colorScheme.primaryContainer
            } else if (expanded.value && choice.value == false && block.correctAnswer) {
                MaterialTheme.colorScheme.errorContainer
            } else if (choice.value == false && !expanded.value) {
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            }
            Button(
                onClick = {
                    choice.value = false
                    expanded.value = true
                    onAnswered()
                },
                enabled = choice.value == null,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = falseColor)
            ) {
                Text(stringResource(R.string.answer_false))
            }
        }

        // The explanation depends only on expanded, not on choice.
        if (expanded.value) {
            Spacer(Modifier.height(8.dp))
            // A null choice never equals correctAnswer, so an expanded card with no answer shows
            // the ❌ explanation.
            val correct = (choice.value == block.correctAnswer)
            // e.g. correctAnswer true with choice false makes correct false, giving the ❌ prefix
            // in the error colour.
            val prefix = if (correct) "✅ " else "❌ "
            Text(
                text = prefix + localize(language, block.explanation, block.explanationTranslation),
                color = if (correct) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
