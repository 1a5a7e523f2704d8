/*
 * One function object with two behaviours chosen by kind. Kind 0 turns a list index into its item
 * and passes the item to the first function. Any other kind registers component callbacks on the
 * application context for the life of a disposable effect.
 */
package quiz3

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.runtime.DisposableEffectScope

class DispatchLambda(private val kind: Int, private val first: Any, private val second: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a Number, and the index must lie within the list, or the
                // cast or the lookup throws.
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as (Any?) -> Any?).invoke(item)
            }

            else -> {
                val scope = p1 as DisposableEffectScope
                val context = first as Context
                val listener = second as ComponentCallbacks
                // Both registration and removal go through applicationContext, so the listener is
                // removed from the same context it was added to.
                context.applicationContext.registerComponentCallbacks(listener)
                scope.onDispose {
                    context.applicationContext.unregisterComponentCallbacks(listener)
                }
            }
        }
    }
}
