/*
 * Builds the app's top-level screen: a Scaffold whose bottom bar holds four fixed tabs, with the
 * navigation host as its content. The current back-stack entry drives both the bar's visibility
 * and which tab is highlighted. Two keyed effects let the caller push navigation from outside: a
 * tutorial flag and a pending route. Tab clicks navigate through NavigateAction kind 0, which pops
 * back to the start destination and restores saved tab state.
 */
@file:JvmName("NavigationBarKt")

package app.navigation

import ai.zalvevan.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

// Bottom-Nav-Items einmal berechnen statt bei jeder Recomposition neu erstellen
@JvmField
val navItems: List<BottomTab> = listOf(
    BottomTab("home",         R.string.nav_home,    Icons.Filled.Home),
    BottomTab("minigames",    R.string.nav_games,   Icons.Filled.SportsEsports),
    BottomTab("lessons",      R.string.nav_lessons, Icons.AutoMirrored.Filled.MenuBook),
    BottomTab("gamification", R.string.nav_stats,   Icons.Filled.BarChart),
)

/**
 * Recomposes whenever the back-stack entry changes, since it is read as state.
 */
@Composable
fun MainNavigation(
    showTutorial:          Boolean,
    pendingRoute:          String,
    onPendingRouteHandled: () -> Unit,
) {
    // The controller is remembered, so it survives recomposition and is shared by the bar, the
    // effects and AppNavHost.
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination

    // Reruns only when `showTutorial` changes. It opens the tutorial on first composition if the
    // flag is already true, or when it turns true later.
    LaunchedEffect(showTutorial) {
        if (showTutorial) {
            navController.navigate("tutorial")
        }
    }

    // An empty string means nothing is pending. The callback runs after navigating so the caller
    // can reset the route. Passing the same non-empty route again does not relaunch the effect.
    LaunchedEffect(pendingRoute) {
        if (pendingRoute.isNotEmpty()) {
            navController.navigate(pendingRoute)
            onPendingRouteHandled()
        }
    }

    // Bottom-Bar nur auf den Routen der Tabs (inkl. verschachtelter Ziele) anzeigen
    val showBottomBar = navItems.any { item ->
        currentDestination?.hierarchy?.any { it.route == item.route } == true
    }

    // The hierarchy check also matches nested destinations. A screen inside a graph whose route is
    // "lessons" keeps the bar visible, while a route outside all four tabs, such as "tutorial",
    // hides it.
    Scaffold(
        bottomBar = {
            AnimatedVisibility(
                visible = showBottomBar,
                enter = slideInVertically(animationSpec = tween(220)) { it } + fadeIn(animationSpec = tween(180)),
                exit = slideOutVertically(animationSpec = tween(180)) { it } + fadeOut(animationSpec = tween(120)),
            ) {
                // Stays composed during the exit animation, using the last items until it is fully
                // hidden.
                NavigationBar {
                    navItems.forEach { item ->
                        val selected = currentDestination?.hierarchy?.any { it.route == item.route } == true
                        NavigationBarItem(
                            selected = selected,
                            onClick = {
                                if (!selected) {
                                    // Runs only for an unselected tab, so tapping the current tab
                                    // neither re-navigates nor resets its stack.
                                    navController.navigate(item.route, NavigateAction(navController, 0))
                                }
                            },
                            icon = { Icon(item.icon, contentDescription = null) },
                            label = { Text(stringResource(item.labelRes)) },
                        )
                    }
                }
            }
        },
    ) { padding ->
        AppNavHost(
            navController = navController,
            modifier = Modifier.padding(padding),
        )
    }
}
