/*
 * Lays out a result summary in a column: a donut chart of the values, the total, the month
 * summary, the change from the previous total, weak points, an action button for the weakest low
 * score, the ranking and the last error. Each optional row appears only when its data is present.
 */
package app.home.content

import ai.zalvevan.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.ui.screens.DonutChart

@Composable
private fun ColumnScope.ResultCard(
    title: String,
    values: ArrayList<Int>,
    labels: List<String>,
    total: Int,
    monthLabel: String,
    summary: String,
    previousTotal: Int?,
    weakPoints: ArrayList<String>,
    rank: Int,
    totalParticipants: Int,
    error: String?,
    onActionClick: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.result_x), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        DonutChart(
            values = values,
            modifier = Modifier.fillMaxWidth().height(240.dp),
            labels = labels,
            totalLabel = "${stringResource(R.string.result_x)}: $title",
        )
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.result_npx, total.toString()), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        Text("$monthLabel $summary", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
        if (previousTotal != null && previousTotal != total) {
            // The sign of delta picks the prefix and the color; a total of 70 after 82 gives −12
            // in the error color, and an unchanged total shows no row.
            val delta = total - previousTotal
            val prefix = if (delta > 0) "+" else "−"
            Text(stringResource(R.string.result_delta, prefix + kotlin.math.abs(delta)), style = MaterialTheme.typography.bodySmall, color = if (delta > 0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error)
        }
        if (weakPoints.isNotEmpty()) {
            Text(stringResource(R.string.result_lowest, weakPoints.joinToString(", ")), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
        // Among values below 60 the lowest wins, with ties going to the first, and its index picks
        // the label; [72, 55, 40] with labels A, B, C yields C, while a missing label or no low
        // value yields no button.
        val weakest = values.withIndex().filter { it.value < 60 }.minByOrNull { it.value }?.let { labels.getOrNull(it.index) }
        if (weakest != null) {
            Spacer(Modifier.height(8.dp))
            // The button passes the chosen label, not its value, to onActionClick.
            Button(onClick = { onActionClick(weakest) }) {
                Text(weakest)
            }
        }
        // A negative rank or zero participants hides the ranking row.
        if (rank >= 0 && totalParticipants > 0) {
            Text(stringResource(R.string.result_ranking, rank, totalParticipants), style = MaterialTheme.typography.labelMedium)
        }
        if (error != null) {
            Text(stringResource(R.string.result_last_error, error), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary)
        }
    }
}
