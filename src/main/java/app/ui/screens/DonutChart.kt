/*
 * Draws a donut chart on a Canvas, where each value becomes an arc sized by its share of the total
 * and the arcs follow one another clockwise. The total label is centred over the ring. The Box
 * also gives screen readers one description built from label and value pairs; zip stops at the
 * shorter list.
 */
package app.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** A ring of [values], one segment per value in its share of the sum, with [totalLabel] inside. */
@Composable
fun DonutChart(values: ArrayList<Int>, modifier: Modifier, labels: List<String>, totalLabel: String) {
    val colors = listOf(Color(0xFF1565C0), Color(0xFF2E7D32), Color(0xFFF9A825), Color(0xFFC62828), Color(0xFF6A1B9A), Color(0xFF00838F))
    // Coercing to at least 1 keeps the division defined when every value is zero, and each arc
    // then sweeps 0°. For values 1 and 3 the sum is 4, which gives sweeps of 90° and 270°.
    val sum = values.sum().coerceAtLeast(1)
    Box(modifier.semantics { contentDescription = labels.zip(values).joinToString { "${it.first}: ${it.second}" } }, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            // -90° is the top of the ring, and each arc starts where the previous one ended.
            var start = -90f
            values.forEachIndexed { index, value ->
                val sweep = 360f * value / sum
                // Colours repeat after six segments, and the stroke is a sixth of the smaller
                // side.
                drawArc(colors[index % colors.size], start, sweep, useCenter = false, style = Stroke(width = size.minDimension / 6))
                start += sweep
            }
        }
        Text(totalLabel, style = MaterialTheme.typography.titleSmall)
    }
}
