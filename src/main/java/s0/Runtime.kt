@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags

// Minified names of the Compose runtime: the Composer and its members, and the runtime helpers.

typealias o_2 = Composer

fun Composer.A(): Boolean = skipping

fun Composer.O() = skipToGroupEnd()

/** True while the composer inserts new nodes. */
val Composer.O: Boolean get() = inserting

val Composer.P: Int get() = compoundKeyHash

fun Composer.m() = currentCompositionLocalMap

fun Composer.X() = startReusableNode()

fun <T> Composer.l(factory: () -> T) = createNode(factory)

fun Composer.g0() = useNode()

fun Composer.J(): Any? = rememberedValue()

fun Composer.d0(value: Any?) = updateRememberedValue(value)

fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

fun Composer.T(key: Int) = startReplaceGroup(key)

/** Ends a node when [node] is true, else the current replace group. */
fun Composer.p(node: Boolean) = if (node) endNode() else endReplaceGroup()

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** Runs a composable through this composer, as compiled code calls it. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.render(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)

/** Composer.Empty, the marker of an empty slot. */
object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}

/** Runtime helpers of compiled composables. */
object d_2 {
    /** Updater.set: applies [value] to the current node through [setter] when it changed. */
    @JvmStatic
    fun <T, V> S(setter: T.(V) -> Unit, value: V, composer: Composer) {
        Updater<T>(composer).set(value, setter)
    }

    @JvmStatic
    fun W(flags: Int): Int = updateChangedFlags(flags)
}
