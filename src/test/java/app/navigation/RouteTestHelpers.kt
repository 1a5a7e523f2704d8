package app.navigation

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController

/** Shows the app's graph and opens [route] in it, as the app's own navigation actions open it. */
fun ComposeContentTestRule.openRoute(route: String) = setContent {
    MaterialTheme {
        val navController = rememberNavController()
        AppNavHost(navController, Modifier)
        LaunchedEffect(Unit) { navController.navigate(route) }
    }
}

/** Waits up to 10 s until [text] is on screen. */
fun ComposeTestRule.awaitText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Clicks the node, first scrolling to it where it sits in a scrolling column. */
fun SemanticsNodeInteraction.scrollAndClick() = apply { runCatching { performScrollTo() } }.performClick()
