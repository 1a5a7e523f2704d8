package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** Graphics-layer modifiers. */
object a {
    /** Modifier.graphicsLayer(block). */
    @JvmStatic
    fun a(modifier: Modifier, block: GraphicsLayerScope.() -> Unit): Modifier = modifier.graphicsLayer(block)
}
