/*
 * Renders a free-text exercise card: the localized question, an editable text field of up to three
 * lines, and then either a check button or the localized model answer. The typed text and the
 * checked flag are MutableState owned by the caller, so both outlive recomposition of this card.
 * Checking only reveals the answer. Nothing here compares the typed text with it.
 */
package app.quiz

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lessons.blocks.ContentBlock

/**
 * Quiz text field content - card with editable text field; the answer is shown after checking.
 */
@Composable
fun TextFieldCardContent(
    language: String,
    field: ContentBlock.PromptExercise,
    text: MutableState<String>,
    isChecked: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(12.dp)
    ) {
        val questionText = localize(language, field.question, field.questionTranslation)
        Text(
            questionText,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(8.dp))

        // Each keystroke writes straight into the caller's text state, which is what makes the
        // check button below react to the current input.
        TextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Icon(Icons.Filled.Edit, contentDescription = null) },
            maxLines = 3
        )

        // Once isChecked is true, this card never shows the button again, because only the button
        // sets the flag and nothing here clears it.
        if (isChecked.value) {
            Spacer(Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(Modifier.height(8.dp))
            Text(
                localize(language, field.answer, field.answerTranslation),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            Spacer(Modifier.height(8.dp))
            // The button is disabled while the text is empty or whitespace only. For example, "  "
            // keeps it disabled and "a" enables it.
            TextButton(
                onClick = { isChecked.value = true },
                enabled = text.value.isNotBlank()
            ) {
                Text(checkLabel(language))
            }
        }
    }
}
