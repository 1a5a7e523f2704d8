/*
 * Renders a card that summarizes the competency snapshots falling inside a time window. The card
 * shows a title, then either an empty-state message or an optional practice or decay hint, the
 * current value (with the previous value and its change when there are two or more snapshots), and
 * a sparkline. The snapshots are filtered and sorted once, and their kiki values feed the headline
 * text, the delta badge and the chart alike. Tapping the practice button passes lessonSlug to
 * onSelect.
 */
package app.competency.ui

import ai.zalvevan.R
import ai.zalvevan.data.db.CompetencySnapshotEntity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import practice.PracticeKind
import practice.PracticeState

@Composable
fun CompetencyCard(
    snapshots: List<CompetencySnapshotEntity>,
    practiceState: PracticeState?,
    lessonSlug: String?,
    onSelect: (String) -> Unit,
    rangeStart: Long,
    rangeEnd: Long,
) {
    // Only the snapshots taken from rangeStart to rangeEnd (ms), sorted oldest to newest, so the
    // last entry is the current value and the one before it is the previous value.
    val sorted = snapshots.filter { it.createdAt in rangeStart..rangeEnd }.sortedBy { it.createdAt }
    Card {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Text(
                stringResource(R.string.competency_calc_title),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(8.dp))
            // With no snapshot in the window, only the empty message appears: no hint, no value
            // and no chart.
            if (sorted.isEmpty()) {
                Text(
                    stringResource(R.string.competency_calc_empty),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                val practiceLabelRes = when {
                    // The practice hint requires a non-null lessonSlug because its button forwards
                    // the slug, while the decay hint needs no lesson; any other state shows no
                    // hint.
                    practiceState?.kind == PracticeKind.PRACTICE && lessonSlug != null -> R.string.competency_lesson_practice_point
                    practiceState?.kind == PracticeKind.DECAY -> R.string.competency_decay_point
                    else -> null
                }
                if (practiceLabelRes != null) {
                    Spacer(Modifier.height(10.dp))
                    // The kind is checked again to choose a layout. When the label is set and the
                    // kind is PRACTICE, lessonSlug is known to be non-null, so the button always
                    // has a slug to send.
                    if (practiceState?.kind == PracticeKind.PRACTICE) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A null domain is formatted as an empty string next to the score.
                            Text(
                                stringResource(
                                    practiceLabelRes,
                                    practiceState.domain ?: "",
                                    practiceState.score,
                                ),
                                modifier = Modifier.weight(1f),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            Spacer(Modifier.width(8.dp))
                            TextButton(onClick = { lessonSlug?.let(onSelect) }) {
                                Text(stringResource(R.string.competency_practice_action))
                            }
                        }
                    } else {
                        // A null daysSinceSnapshot is shown as 0 days.
                        Text(
                            stringResource(practiceLabelRes, practiceState?.daysSinceSnapshot ?: 0),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                }
                // Values keep the oldest-to-newest order of sorted, so kikis[i] belongs to
                // sorted[i].
                val kikis = sorted.map { it.kiki }
                // Delta: last vs previous.
                val delta = if (sorted.size >= 2) {
                    val ordered = sorted.sortedBy { it.createdAt }
                    // Subtracts the second-to-last value from the last. For kikis [40, 55, 52],
                    // delta = 52 - 55 = -3.
                    ordered.last().kiki - ordered[ordered.size - 2].kiki
                } else {
                    null
                }
                // Always present, because this branch runs only when sorted is not empty.
                val current = kikis.last()
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        if (kikis.size >= 2) {
                            stringResource(
                                R.string.competency_calc_card_diff,
                                kikis[kikis.size - 2].toString(),
                                current.toString(),
                                if (delta != null && delta >= 0) "+$delta" else (delta ?: 0).toString(),
                            )
                        } else {
                            current.toString()
                        },
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    Spacer(Modifier.width(8.dp))
                    if (delta != null) {
                        // A zero delta takes the same fixed color as a gain, and only a drop uses
                        // the theme's error color.
                        val color = if (delta >= 0) Color(0xFF2E7D32) else MaterialTheme.colorScheme.error
                        Badge(
                            containerColor = color,
                            contentColor = Color.White,
                        ) {
                            Text(if (delta >= 0) "+$delta" else delta.toString())
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
                // Sparkline of the competency values.
                val drawChart = remember<DrawScope.() -> Unit>(kikis) {
                    {
                        // A single value draws nothing, since stepX would divide by zero.
                        if (kikis.size >= 2) {
                            val min = kikis.min()
                            // Equal values would give a span of 0, so it is raised to 1; every
                            // point then sits at the bottom edge.
                            val span = (kikis.max() - min).coerceAtLeast(1)
                            val stepX = size.width / (kikis.size - 1)
                            // x spreads points evenly, putting index 0 at the left edge and the
                            // last index at the right. y inverts the value's position in the
                            // range. For [40, 55, 52] with min 40 and span 15, point 0 sits at
                            // height h (bottom) and point 1 at 0 (top).
                            fun pointAt(i: Int) =
                                Offset(i * stepX, size.height * (1f - (kikis[i] - min).toFloat() / span))
                            for (i in 1 until kikis.size) {
                                drawLine(Color(0xFF6750A4), pointAt(i - 1), pointAt(i), strokeWidth = 2.dp.toPx())
                            }
                            // The marker highlights the newest point, which is the current value.
                            drawCircle(Color(0xFF2E7D32), radius = 3.dp.toPx(), center = pointAt(kikis.lastIndex))
                        }
                    }
                }
                // drawChart is remembered with kikis as its key, so the same draw lambda is reused
                // until the list of values changes.
                Canvas(
                    Modifier
                        .fillMaxWidth()
                        .height(72.dp),
                    onDraw = drawChart,
                )
            }
        }
    }
}
