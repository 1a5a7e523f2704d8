package callbacks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/** A layer block from an animated value: 9 scales the layer by it (the check-in button's pulse). */
class AnimatableLambda(private val value: Animatable<Float, AnimationVector1D>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(layer: Any?) {
        (layer as GraphicsLayerScope).scaleX = value.value
        layer.scaleY = value.value
    }
}
