package A1

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A merged adapter lambda; kind 5 is the body that a graphics layer records: it points [scope]'s draw context at
 * the recording scope's (density, direction, canvas, size, layer), runs [block] on [scope], then restores it.
 */
@Suppress("UNCHECKED_CAST")
class c_2(private val kind: Int, private val scope: Any?, private val block: Any?) : (DrawScope) -> Unit {
    override fun invoke(target: DrawScope) {
        val context = (scope as DrawScope).drawContext
        val into = target.drawContext
        val density = context.density
        val direction = context.layoutDirection
        val canvas = context.canvas
        val size = context.size
        val layer = context.graphicsLayer
        context.density = into.density
        context.layoutDirection = into.layoutDirection
        context.canvas = into.canvas
        context.size = into.size
        context.graphicsLayer = into.graphicsLayer
        into.canvas.save()
        try {
            (block as (DrawScope) -> Any?)(scope)
        } finally {
            into.canvas.restore()
            context.density = density
            context.layoutDirection = direction
            context.canvas = canvas
            context.size = size
            context.graphicsLayer = layer
        }
    }
}
