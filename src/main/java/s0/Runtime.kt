@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

// Minified names of the Compose runtime: the Composer and its members, and the runtime helpers.

typealias o_2 = Composer

/** A CompositionLocal, as the files hold it without its type argument. */
typealias M0_2 = CompositionLocal<*>

typealias e0_2 = CompositionLocalMap

/** A MutableState, as the files use it without a type argument. */
typealias U_2 = MutableState<Any?>

/** A State, as the files use it without a type argument. */
typealias L0_2 = State<Any?>

typealias X_2 = MutableFloatState

typealias Y_2 = MutableIntState

/** The remembered holder of rememberCoroutineScope (a CompositionScopedCoroutineScopeCanceller); [d] is its scope. */
typealias v_2 = RememberObserver

val RememberObserver.d: CoroutineScope get() = (this as CompositionScopedCoroutineScopeCanceller).coroutineScope

/** MutableFloatState.floatValue. */
fun MutableFloatState.g(): Float = floatValue

/** MutableIntState.intValue. */
fun MutableIntState.g(): Int = intValue

/** Sets MutableIntState.intValue. */
fun MutableIntState.h(value: Int) {
    intValue = value
}

fun Composer.V(key: Int): Composer = startRestartGroup(key)

fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

/** The block that recomposes the scope; it can only be set (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.d: Function2<Composer, Int, Any?>
    get() = throw UnsupportedOperationException("the update block of a scope can only be set")
    set(block) = updateScope { composer, changed -> block(composer, changed) }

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

/**
 * [this] as the composable type [T] a caller needs. A plain cast: a ComposableLambda is every
 * FunctionN at once, and Kotlin's cast to a function type checks the arity by the first of them (2).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.composable(): T = this as T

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

    /** mutableStateOf(value, policy). */
    @JvmStatic
    fun K(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)

    @JvmStatic
    fun I(value: Float): MutableFloatState = mutableFloatStateOf(value)

    @JvmStatic
    fun J(value: Int): MutableIntState = mutableIntStateOf(value)

    /** The coroutine scope of the composition (rememberCoroutineScope before it is remembered). */
    @JvmStatic
    fun y(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    /** LaunchedEffect(key, block); [block] is a suspend CoroutineScope.() -> Unit in compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(block: Function2<*, *, *>, key: Any?, composer: Composer) {
        composer.render { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    }
}

/** The structural equality policy. */
object O_2 {
    @JvmField
    val i: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
