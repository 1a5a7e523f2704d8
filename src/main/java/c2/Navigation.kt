package c2

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.PopUpToBuilder
import java.util.UUID

// Minified names of Navigation.

typealias C_2 = NavHostController

typealias G_2 = NavOptionsBuilder

typealias K_2 = PopUpToBuilder

typealias w_2 = NavDestination

typealias p_2 = NavViewModelStoreProvider

typealias h_2 = NavBackStackEntry

/** popUpTo(route) configured by [block]. */
fun NavOptionsBuilder.a(block: (PopUpToBuilder) -> Unit, route: String) = popUpTo(route, block)

/** NavDestination.route. */
val NavDestination.j: String? get() = route

/** NavBackStackEntry.create; a null [id] gets a random one, as create's default. */
fun h_2(
    context: Context?, destination: NavDestination, arguments: Bundle?, hostLifecycleState: Lifecycle.State,
    viewModelStoreProvider: NavViewModelStoreProvider?, id: String?, savedState: Bundle?,
): NavBackStackEntry =
    NavBackStackEntry.create(
        context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id ?: UUID.randomUUID().toString(), savedState,
    )
