package app.ui.screens

import androidx.compose.ui.geometry.Offset
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * The point of a radar chart for [value] (0-100) on axis [index] of [count]: axis 0 points up, the
 * others follow clockwise; 100 lies at [radius] from [center].
 */
fun radarPoint(value: Int, index: Int, count: Int, center: Offset, radius: Float): Offset {
    val angle = 2 * PI * index / count - PI / 2
    val distance = radius * value / 100f
    return Offset(center.x + distance * cos(angle).toFloat(), center.y + distance * sin(angle).toFloat())
}
