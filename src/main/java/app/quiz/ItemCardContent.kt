/*
 * Renders one knowledge-check card as a padded column. The localized question is always shown, and
 * the caller-owned isExpanded state chooses what appears below it: the localized answer, or an
 * arrow button that reveals the answer. Because the state lives with the caller, the revealed
 * answer stays visible across recompositions for as long as the caller keeps that same
 * MutableState.
 */
package app.quiz

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lessons.blocks.ContentBlock

/**
 * Quiz card content - shows the question and, once revealed, the answer.
 */
@Composable
fun ItemCardContent(
    language: String,
    item: ContentBlock.KnowledgeCheck,
    isExpanded: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(12.dp)
    ) {
        val questionText = localize(language, item.question, item.questionTranslation)
        Text(
            questionText,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )

        // Reading isExpanded.value here subscribes the card to it, so a change made by the button
        // recomposes the card into the answer branch.
        if (isExpanded.value) {
            Spacer(Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(Modifier.height(8.dp))
            Text(
                localize(language, item.answer, item.answerTranslation),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            Spacer(Modifier.height(8.dp))
            // This is a one-way switch. Tapping sets isExpanded to true, and nothing in this card
            // sets it back, so collapsing is up to whoever owns the state.
            TextButton(onClick = { isExpanded.value = true }) {
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        }
    }
}
