/*
 * Renders an item in the quiz list and the summary shown once the list is finished. The caller
 * owns which card is expanded: QuestionCard only reports header taps through onToggle and draws
 * its body while isExpanded is true. The answer states are remembered inside the expanded branch,
 * so collapsing a card drops them and reopening it starts fresh. ItemDetailContent only lays out
 * the score and three action buttons and leaves every action to its callbacks.
 */
package app.quiz

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lessons.blocks.ContentBlock

/** A question of the item list in a card: its number opens and closes it; an answer's points go to [onPoints]. */
@Composable
fun QuestionCard(
    modifier: Modifier,
    question: ContentBlock,
    language: String,
    index: Int,
    isExpanded: Boolean,
    focusManager: FocusManager,
    onToggle: () -> Unit,
    onPoints: (Int) -> Unit,
) {
    Card(modifier.fillMaxWidth()) {
        // The index is zero-based, so index 0 shows "1.". The whole padded header row is the tap
        // target.
        Text("${index + 1}.", Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(12.dp), fontWeight = FontWeight.Bold)
        if (isExpanded) {
            // A knowledge check and a prompt exercise have their own card contents; a checked prompt closes the keyboard.
            when (question) {
                is ContentBlock.KnowledgeCheck -> ItemCardContent(language, question, remember { mutableStateOf(false) })
                is ContentBlock.PromptExercise -> {
                    // This flag is shared by the card content, which sets it, and the effect
                    // below, which reacts to it.
                    val checked = remember { mutableStateOf(false) }
                    // The typed text is remembered here rather than passed in, so it is lost when
                    // the card collapses.
                    TextFieldCardContent(language, question, remember { mutableStateOf("") }, checked)
                    // The effect is keyed on the flag, so it restarts on every change but clears
                    // focus only on the step to true.
                    LaunchedEffect(checked.value) { if (checked.value) focusManager.clearFocus() }
                }
                else -> Column(Modifier.padding(12.dp)) { renderContentItem(question, language, {}, onPoints) }
            }
        }
    }
}

/** After the item list is finished: its title, the [count] reached, and its actions. */
@Composable
fun ItemDetailContent(
    modifier: Modifier,
    title: String,
    count: Int,
    enabled: Boolean,
    onSelect: () -> Unit,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
) {
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        // The count is shown as a bare number, with no unit or total.
        Text(count.toString(), style = MaterialTheme.typography.displaySmall)
        // Only this button depends on enabled; the two below can always be clicked.
        Button(onClick = onSelect, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text("\u21BA") }
        OutlinedButton(onClick = onFirstAction, modifier = Modifier.fillMaxWidth()) { Text("\u2192") }
        TextButton(onClick = onSecondAction) { Text("\u2190") }
    }
}
