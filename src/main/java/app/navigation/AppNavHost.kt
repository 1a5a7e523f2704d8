/*
 * Declares the Compose navigation graph that maps each string route to its screen, starting at
 * "home". Most screens get callbacks rather than the controller. Back callbacks pop the back
 * stack. Forward callbacks either navigate to a literal route or go through NavigationAction,
 * NavigateAction or AuthNavigationAction, each picked by an integer kind. Routes with a path
 * argument read it from the back stack entry and pass an empty string when it is absent.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import androidx.compose.ui.res.stringResource
import app.lessons.blocks.LessonBlocks
import app.quiz.AudienceLessonList
import app.quiz.GamificationScreen
import app.quiz.LessonScreen
import kids.KidsLesson
import seniors.SeniorLesson
import app.ui.screens.LessonOverviewScreen
import app.ui.screens.MiniGameScreen
import app.ui.screens.showGameList
import app.ui.screens.showHomeScreen
import app.team.TeamRoute
import app.srs.SrsRoute
import app.setup.TopicRoute
import app.setup.TopicsRoute
import quiz2.KiScoreQuizScreen
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.ui.screens.showAccountScreen
import app.worker.InfoScreen

/** The app's navigation graph: the four tab routes and the routes the scaffold opens itself. */
@Composable
fun AppNavHost(navController: NavHostController, modifier: Modifier) {
    // The back stack starts at "home", so popping from any screen opened from the home screen
    // returns there.
    NavHost(navController, startDestination = "home", modifier = modifier) {
        // open(n) returns a fresh no-argument callback, so each home target binds its own
        // selector; for example open(6) runs NavigationAction(navController, 6) on click.
        composable("home") {
            // The home screen's targets are NavigationAction's cases 0 to 10.
            val open = { selector: Int -> { NavigationAction(navController, selector).invoke(); Unit } }
            // Only onOpenLesson and onOpenMiniGame receive an argument, so they use
            // NavigateAction, which takes the clicked value, instead of open.
            showHomeScreen(
                onOpenQuiz = open(0), onOpenLessons = open(6), onOpenLesson = { NavigateAction(navController, 2)(it) },
                onOpenPremium = open(7), onOpenTeam = open(8), onLogin = open(9), onOpenMiniGames = open(10),
                onOpenGamification = open(1), onOpenSrs = open(2), onOpenForKids = open(3),
                onOpenForSeniors = open(4), onOpenAbout = open(5), onOpenMiniGame = { NavigateAction(navController, 1)(it) },
            )
        }
        // Uses NavigateAction kind 1, the same kind as the home screen's onOpenMiniGame, so a game
        // opens the same way from both places.
        composable("minigames") { showGameList(null, NavigateAction(navController, 1)) }
        // A missing "id" argument becomes an empty string through orEmpty, and MiniGameScreen
        // receives that string.
        composable("minigame/{id}") { entry ->
            MiniGameScreen(entry.arguments?.getString("id").orEmpty()) { navController.popBackStack() }
        }
        composable("lessons") {
            LessonOverviewScreen(onBack = { navController.popBackStack() }, onOpenLesson = { NavigateAction(navController, 2)(it) })
        }
        composable("gamification") { GamificationScreen() }
        composable("srs") { SrsRoute(onFinish = { navController.popBackStack() }) }
        // The premium callback first checks that the graph has a "premium" node, because navigate
        // throws for a route the graph does not contain.
        composable("lesson/{slug}") { entry ->
            LessonScreen(
                entry.arguments?.getString("slug").orEmpty(),
                onBack = { navController.popBackStack() },
                onOpenLesson = { NavigateAction(navController, 7)(it.slug) },
                onOpenPremium = { if (navController.graph.findNode("premium") != null) navController.navigate("premium") },
            )
        }
        // Kids lessons use NavigateAction kind 4 with the slug wrapped in KidsLesson; the seniors
        // list below does the same with kind 5 and SeniorLesson.
        composable("forkids") {
            AudienceLessonList(stringResource(R.string.home_for_kids_title), LessonBlocks.kids, { navController.popBackStack() }) {
                NavigateAction(navController, 4)(KidsLesson(it.slug))
            }
        }
        // The last positional argument is LessonScreen's premium callback, and it is empty here,
        // so the premium action does nothing on this route and on "forseniors/{id}".
        composable("forkids/{id}") { entry ->
            LessonScreen(entry.arguments?.getString("id").orEmpty(), { navController.popBackStack() }, { NavigateAction(navController, 4)(KidsLesson(it.slug)) }, {})
        }
        composable("forseniors") {
            AudienceLessonList(stringResource(R.string.home_for_seniors_title), LessonBlocks.seniors, { navController.popBackStack() }) {
                NavigateAction(navController, 5)(SeniorLesson(it.slug))
            }
        }
        composable("forseniors/{id}") { entry ->
            LessonScreen(entry.arguments?.getString("id").orEmpty(), { navController.popBackStack() }, { NavigateAction(navController, 5)(SeniorLesson(it.slug)) }, {})
        }
        // Login goes through AuthNavigationAction kind 3, while mini games use a plain navigate to
        // the "minigames" route.
        composable("team") { TeamRoute(onLogin = { AuthNavigationAction(navController, 3).invoke() }, onOpenMiniGames = { navController.navigate("minigames") }) }
        // The detail route is built from the topic's id, for example id "x" gives "topics/x",
        // which matches "topics/{id}" below.
        composable("topics") { TopicsRoute { navController.navigate("topics/" + it.id) } }
        composable("topics/{id}") { entry -> TopicRoute(entry.arguments?.getString("id").orEmpty()) { navController.popBackStack() } }
        composable("quiz") { KiScoreQuizScreen(onBack = { navController.popBackStack() }) }
        // InfoScreen receives the current composer and a changed mask of 0 directly, instead of
        // being called as an ordinary composable.
        composable("about") { InfoScreen({ navController.popBackStack() }, currentComposer, 0) }
        composable("premium") {
            val context = LocalContext.current
            // QuizComposables kind 2 draws the premium page and receives the Scaffold's content
            // padding, so the page stays inside the Scaffold's insets.
            Scaffold { padding -> QuizComposables(context, 2)(padding, currentComposer, 0) }
        }
        composable("tutorial") { entry -> ComposableRoute(navController, KiKompetenzApp.from(LocalContext.current))(this, entry, currentComposer, 0) }
        composable("auth") { showAccountScreen(onBack = { navController.popBackStack() }) }
    }
}
