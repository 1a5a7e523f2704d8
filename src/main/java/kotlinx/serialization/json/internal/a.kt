@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.serialization.json.internal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.work.NetworkType
import kotlinx.coroutines.CoroutineScope
import app.ui.render

/** Helpers that compiled composables and string building share (outlined code, not kotlinx API). */
object a {
    /** Remembers [hash] and sets [value] on the current node through [setter]. */
    @JvmStatic
    fun <T> l(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /** rememberCoroutineScope's holder: wraps [scope] and remembers the holder. */
    @JvmStatic
    fun k(scope: CoroutineScope, composer: Composer): RememberObserver =
        CompositionScopedCoroutineScopeCanceller(scope).also { composer.updateRememberedValue(it) }

    /** Spacer(modifier.height(height dp)), then startReplaceGroup([key]). */
    @JvmStatic
    fun m(modifier: Modifier, height: Float, composer: Composer, group: Composer, key: Int) {
        composer.render { Spacer(modifier.height(height.dp)) }
        group.startReplaceGroup(key)
    }

    /** Ends a node ([node] true) or the current replace group, starts group [key] and reads its remembered value. */
    @JvmStatic
    fun d(composer: Composer, node: Boolean, key: Int): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** [prefix] followed by [value], e.g. "#" and 4 give "#4". */
    @JvmStatic
    fun e(value: Int, prefix: String): String = prefix + value

    /** [prefix], [value] and [suffix] in a row. */
    @JvmStatic
    fun f(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix

    /** The name of a WorkManager NetworkType stored as ordinal + 1 (0 for null). */
    @JvmStatic
    fun q(networkType: Int): String = if (networkType == 0) "null" else NetworkType.values()[networkType - 1].name
}
