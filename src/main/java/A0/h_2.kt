package A0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import s0.render

// Minified names of the Compose runtime's composable lambdas.

/** ComposableLambda (the files construct its implementation, ComposableLambdaImpl). */
typealias c_2 = ComposableLambda

/** A composable lambda with [key], recomposed through its own scopes when [tracked]. */
fun c_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** rememberComposableLambda through an explicit composer. */
object h_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda =
        composer.render { rememberComposableLambda(key, true, block) }
}
