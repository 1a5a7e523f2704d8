package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.ui.screens.MiniGameScreen
import app.ui.screens.showGameList
import app.team.TeamRoute
import app.srs.SrsRoute
import quiz2.KiScoreQuizScreen

/** The app's navigation graph: the four tab routes and the routes the scaffold opens itself. */
@Composable
fun AppNavHost(navController: NavHostController, modifier: Modifier) {
    NavHost(navController, startDestination = "home", modifier = modifier) {
        composable("home") {}
        composable("minigames") { showGameList(null, NavigateAction(navController, 1)) }
        composable("minigame/{id}") { entry ->
            MiniGameScreen(entry.arguments?.getString("id").orEmpty()) { navController.popBackStack() }
        }
        composable("lessons") {}
        composable("gamification") {}
        composable("srs") { SrsRoute(onFinish = { navController.popBackStack() }) }
        composable("lesson/{slug}") {}
        composable("team") { TeamRoute(onLogin = { navController.navigate("auth") }) }
        composable("quiz") { KiScoreQuizScreen(onBack = { navController.popBackStack() }) }
    }
}
