package T

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.render

// Minified names of Compose animation.

/** An easing: the standard fast-out-slow-in curve. */
object C_2 {
    @JvmField
    val a = FastOutSlowInEasing
}

/** An easing: the linear one. */
object B_2 {
    @JvmField
    val a = LinearEasing
}

typealias s_2 = AnimationVector

/** A Float Animatable. */
typealias d_2 = Animatable<Float, AnimationVector1D>

/** Animatable.value. */
fun Animatable<Float, AnimationVector1D>.d(): Float = value

/** Animation factories; the forms with a composer run the composable through it. */
object e_2 {
    /** Animatable(initialValue). */
    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** rememberInfiniteTransition(label). */
    @JvmStatic
    fun p(label: String, composer: Composer, changed: Int): InfiniteTransition =
        composer.render { rememberInfiniteTransition(label) }

    /** tween(durationMillis, delayMillis, easing); bit 1 of [default] set leaves the delay at 0. */
    @JvmStatic
    fun r(durationMillis: Int, default: Int, easing: Easing): TweenSpec<Float> =
        tween(durationMillis, easing = easing)

    /** infiniteRepeatable(animation, RepeatMode.Restart); bit 2 of [default] set leaves the start offset at 0. */
    @JvmStatic
    fun o(animation: DurationBasedAnimationSpec<Float>, default: Int): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation, RepeatMode.Restart)

    /** InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label). */
    @JvmStatic
    fun g(
        transition: InfiniteTransition, initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>,
        label: String, composer: Composer, changed: Int, default: Int,
    ): State<Float> = composer.render { transition.animateFloat(initialValue, targetValue, animationSpec, label) }

    /** A bouncy spring (medium bouncy damping, medium stiffness) with [visibilityThreshold]. */
    @JvmStatic
    fun q(default: Int, visibilityThreshold: Float?): SpringSpec<Float> =
        spring(Spring.DampingRatioMediumBouncy, Spring.StiffnessMedium, visibilityThreshold)
}

/** The state that holds an animation's value (the value delegate of a transition animation). */
val <T> State<T>.g: State<T> get() = this

/** State.value. */
fun <T> State<T>.getValue(): T = value

/** animateFloatAsState(targetValue, animationSpec, label); threshold and listener at their defaults. */
object h_2 {
    @JvmStatic
    fun a(targetValue: Float, animationSpec: AnimationSpec<Float>, label: String, composer: Composer, changed: Int, default: Int): State<Float> =
        composer.render { animateFloatAsState(targetValue, animationSpec, label = label) }
}

/**
 * A duration-based vectorized animation spec under its minified member names: [e] the delay,
 * [h] the duration, [g] the value and [k] the velocity at a play time.
 */
interface K0_2 : VectorizedDurationBasedAnimationSpec<AnimationVector> {
    fun e(): Int

    fun h(): Int

    fun g(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector

    fun k(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector

    override val delayMillis: Int get() = e()

    override val durationMillis: Int get() = h()

    override fun getValueFromNanos(
        playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector,
    ): AnimationVector = g(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(
        playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector,
    ): AnimationVector = k(playTimeNanos, initialValue, targetValue, initialVelocity)
}

/** The shared 91-entry percent table of ArcSpline's arcs, made on first use. */
object u_2 {
    @JvmField
    var s: FloatArray? = null
}
