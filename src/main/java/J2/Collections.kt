@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package J2

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.ui.render

// Minified names of stdlib collections, and a class merged from navigation and scroll helpers.

/** NavDestination.hierarchy, Modifier.verticalScroll, rememberScrollState and CallbackToFutureAdapter.getFuture. */
object E_2 {
    /** CallbackToFutureAdapter.getFuture: the future that [resolver] completes. */
    @JvmStatic
    fun z(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(resolver)

    @JvmStatic
    fun A(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy

    @JvmStatic
    fun L(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun I(composer: Composer): ScrollState = composer.render { rememberScrollState() }

    /** KiKompetenzApp.from: the app of a context. */
    @JvmStatic
    fun w(context: Context): KiKompetenzApp = KiKompetenzApp.from(context)
}

/** Collection helpers of the stdlib. */
object m_2 {
    /** List.lastIndex. */
    @JvmStatic
    fun d0(list: List<*>): Int = list.lastIndex

    /** listOf(elements). */
    @JvmStatic
    fun <T> e0(vararg elements: T): List<T> = listOf(*elements)

    @JvmStatic
    fun h0() = throwCountOverflow()

    @JvmStatic
    fun i0() = throwIndexOverflow()
}

/** The empty list. */
object u_2 {
    @JvmField
    val d: List<Nothing> = emptyList()
}
