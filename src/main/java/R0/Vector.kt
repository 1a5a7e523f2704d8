package R0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// Minified names of Compose vector graphics.

typealias e_2 = ImageVector

/** ImageVector.Builder for a 24 x 24 material icon, and adding a path to it. */
object d_2 {
    /** ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror). */
    operator fun invoke(name: String, autoMirror: Boolean): ImageVector.Builder =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    /** Builder.addPath(pathData, fill = fill). */
    @JvmStatic
    fun a(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(pathData, fill = fill)
}

/** ImageVector.Builder.build. */
fun ImageVector.Builder.b(): ImageVector = build()

/** The vector default path fill type. */
object A_2 {
    val a: PathFillType = DefaultFillType
}

typealias f_2 = PathBuilder

/** A new PathBuilder. */
@Suppress("UNUSED_PARAMETER")
fun f_2(unused: Int): PathBuilder = PathBuilder()

// PathBuilder commands.

fun PathBuilder.i(x: Float, y: Float) = moveTo(x, y)

fun PathBuilder.g(x: Float, y: Float) = lineTo(x, y)

fun PathBuilder.h(dx: Float, dy: Float) = lineToRelative(dx, dy)

fun PathBuilder.e(x: Float) = horizontalLineTo(x)

fun PathBuilder.f(dx: Float) = horizontalLineToRelative(dx)

fun PathBuilder.m(dy: Float) = verticalLineToRelative(dy)

fun PathBuilder.c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)

fun PathBuilder.d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

fun PathBuilder.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

fun PathBuilder.b() = close()

/** PathBuilder.nodes. */
val PathBuilder.d: List<PathNode> get() = nodes
