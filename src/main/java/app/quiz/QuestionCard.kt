/*
 * Draws one multiple-choice question as a lettered list of tappable options and, once answered,
 * shows feedback under it. Selection and answered status live in caller-owned MutableState.
 * Tapping an option only writes selectedIndex, and only while locked is false; setting answered is
 * left to the caller. Each option's background and border colour is picked from answered,
 * selection and isCorrect. The explanation appears only when answered and locked are both true.
 */
package app.quiz

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lessons.blocks.ContentBlock

@Composable
fun QuestionCard(
    language: String,
    question: ContentBlock.Quiz,
    locked: Boolean,
    selectedIndex: MutableState<Int?>,
    answered: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(
            text = "📝 ${language.localize(question.question, question.questionAlt)}",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(8.dp))
        question.options.forEachIndexed { index, option ->
            val selected = selectedIndex.value == index
            // The first matching branch wins. Once answered, the correct option is highlighted
            // even if it was not picked. For example, with A correct and B selected, A gets
            // primaryContainer, B gets errorContainer and the rest get surface. Before answering,
            // only the selected option differs.
            val color = when {
                answered.value && option.isCorrect -> MaterialTheme.colorScheme.primaryContainer
                answered.value && selected && !option.isCorrect -> MaterialTheme.colorScheme.errorContainer
                selected -> MaterialTheme.colorScheme.surfaceVariant
                else -> MaterialTheme.colorScheme.surface
            }
            // The border follows the same order, so a correct selected option keeps a primary
            // border both before and after answering.
            val borderColor = when {
                answered.value && option.isCorrect -> MaterialTheme.colorScheme.primary
                answered.value && selected && !option.isCorrect -> MaterialTheme.colorScheme.error
                selected -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.outlineVariant
            }
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(enabled = !locked) { selectedIndex.value = index },
                color = color,
                border = BorderStroke(1.dp, borderColor)
            ) {
                // 'A' + index advances the char code, so index 0 shows A and index 2 shows C;
                // beyond 26 options it continues past Z.
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Option letter: A, B, C, ...
                    Text(
                        text = ('A' + index).toString(),
                        modifier = Modifier
                            .size(28.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .wrapContentSize(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        text = language.localize(option.text, option.textAlt),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // Every option, including the last, gets this 4 dp gap, and the feedback block adds
            // another 4 dp.
            Spacer(Modifier.height(4.dp))
        }
        // With answered set but locked false, the colours change but no explanation is shown.
        if (answered.value && locked) {
            Spacer(Modifier.height(4.dp))
            // selectedIndex must hold a valid option index at this point, because the !! and the
            // list lookup accept neither null nor an out-of-range value.
            if (!question.options[selectedIndex.value!!].isCorrect) {
                // Point out the correct option after a wrong answer
                val correctIndex = question.options.indexOfFirst { it.isCorrect }
                // indexOfFirst returns -1 when no option is marked correct, so the hint is skipped
                // and only the explanation shows. If several options are correct, the first one is
                // named.
                if (correctIndex >= 0) {
                    // The correct option's localized text is passed as the format argument of the
                    // string resource.
                    Text(
                        text = stringResource(
                            2131427465,
                            language.localize(question.options[correctIndex].text, question.options[correctIndex].textAlt)
                        ),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // Both branches show the same explanation text; only the leading mark and the
                // colour differ.
                Text(
                    "❌ ${language.localize(question.explanation, question.explanationAlt)}",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelSmall
                )
            } else {
                // Reached when the selected option is correct, so the explanation is shown in
                // primary colour with no hint line.
                Text(
                    "✅ ${language.localize(question.explanation, question.explanationAlt)}",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
