/*
 * Renders the quiz result block for a lesson: a bold title and the question count, then one of two
 * branches chosen by passed. A passed quiz shows a progress bar and a score line built from the
 * caller's score, maxScore and scorePercent, plus an optional extra-attempt notice. Otherwise it
 * shows only a start button that invokes onRetry. Only the size of questions is read.
 */
package app.quiz

import ai.zalvevan.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.QuizSummaryCard(
    questions: List<QuizQuestion>,
    passed: Boolean,
    onRetry: () -> Unit,
    scorePercent: Int,
    score: Int,
    maxScore: Int,
    showExtra: Boolean,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            stringResource(R.string.quiz_summary_title),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            stringResource(R.string.quiz_summary_questions, questions.size),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // passed chooses between the score view and the button; showExtra matters only when passed
        // is true.
        if (passed) {
            Spacer(Modifier.height(8.dp))
            // Progress is only recomputed when the value changes
            val progress = remember(scorePercent) { { scorePercent / 100f } }
            // For scorePercent 80 the lambda yields 0.8, filling four fifths of the bar.
            LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth().height(8.dp))
            Spacer(Modifier.height(4.dp))
            // The three numbers are formatted separately, so the caller must keep score, maxScore
            // and scorePercent consistent, for example 8, 10 and 80.
            Text(
                stringResource(
                    R.string.quiz_summary_result,
                    score.toString(),
                    maxScore.toString(),
                    scorePercent.toString(),
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium,
            )
            if (showExtra) {
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(R.string.quiz_summary_extra_attempt),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        } else {
            // A quiz that is not passed shows no score at all, and the button uses the start label
            // rather than a retry label.
            Spacer(Modifier.height(8.dp))
            Button(onClick = onRetry, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.quiz_start))
            }
        }
    }
}
