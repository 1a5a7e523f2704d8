/*
 * Renders a lesson as a collapsible card: tapping the header row flips the caller-owned
 * expandedState, and while expanded each block of the lesson is drawn through renderContentItem.
 * The caller also owns the selections map, keyed by (lessonIndex, blockIndex). Each block's
 * onClick writes true under its own key, then checks whether every block of this lesson has a true
 * entry and, if so, calls onAllSelected. onSelect is passed through unchanged as each block's
 * onAnswer, and showCheck only adds a check mark to the header.
 */
package app.quiz

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lessons.blocks.Lesson

@Composable
fun ExpandableQuestionCard(
    lesson: Lesson,
    expandedState: MutableState<Boolean>,
    language: String,
    showCheck: Boolean,
    selections: MutableMap<Pair<Int, Int>, Boolean>,
    lessonIndex: Int,
    onAllSelected: () -> Unit,
    onSelect: (Int) -> Unit
) {
    // Reading the state here ties this composable to it, so the click handler's flip causes a
    // recomposition that swaps the icon and shows or hides the blocks.
    val expanded = expandedState.value
    Column(modifier = Modifier.padding(12.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expandedState.value = !expandedState.value },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = language.localize(lesson.title, lesson.titleAlt),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Icon(
                if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                contentDescription = stringResource(2131427483),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // The card never sets showCheck itself, so the mark appears only when the caller
            // passes true, for example after onAllSelected.
            if (showCheck) {
                Spacer(Modifier.width(8.dp))
                Text("✅", fontSize = 18.sp)
            }
        }
        if (expanded) {
            Spacer(Modifier.height(8.dp))
            // Keys pair lessonIndex with the block index, so one selections map can be shared by
            // several cards without clashes.
            lesson.blocks.forEachIndexed { blockIndex, block ->
                renderContentItem(
                    block = block,
                    language = language,
                    onClick = {
                        val key = Pair(lessonIndex, blockIndex)
                        selections[key] = true
                        val allDone = lesson.blocks.indices.all { index ->
                            selections[Pair(lessonIndex, index)] == true
                        }
                        if (allDone) {
                            // This runs on every later click too, as long as the caller leaves the
                            // entries in place, since allDone stays true once all are set. A
                            // lesson with no blocks draws nothing to click, so it never fires.
                            onAllSelected()
                        }
                    },
                    onAnswer = onSelect
                )
                // No gap follows the last block, so a lesson with three blocks gets two 8 dp
                // spacers.
                if (blockIndex < lesson.blocks.size - 1) {
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }
}
