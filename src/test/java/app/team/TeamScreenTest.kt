package app.team

import ai.zalvevan.R
import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.AppNavHost
import backend.BackendStub
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TeamScreenTest {
    @get:Rule
    val rule = createComposeRule()
    private var server: BackendStub? = null
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stopServer() {
        server?.stop()
    }

    /** The app's graph, opened at the team route as NavigationAction 8 opens it. */
    private fun openTeam() = rule.setContent {
        MaterialTheme {
            val navController = rememberNavController()
            AppNavHost(navController, Modifier)
            LaunchedEffect(Unit) { navController.navigate("team") }
        }
    }

    private fun awaitText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aServerErrorShowsAndAfterALoadTheTeamStaysWithTheErrorFlagged() {
        openTeam()
        val error = context.getString(R.string.team_error_load)
        awaitText(error)
        server = BackendStub(8787).start()
        rule.onNodeWithText(context.getString(2131427355)).performClick()
        awaitText("KI-Pioniere")
        // Five members, the average of the four scores (42, 87, 63, 35); the caller is third.
        rule.onNodeWithText(context.getString(2131427712, 5, 57)).assertExists()
        rule.onNodeWithText("Lena").assertExists()
        rule.onNodeWithText("\ud83e\udd49").assertExists()
        server?.stop()
        rule.onNodeWithContentDescription(context.getString(R.string.team_refresh)).performClick()
        awaitText(error)
        rule.onNodeWithText("KI-Pioniere").assertExists()
    }

    @Test
    fun aCallerWithoutATeamSeesTheEmptyState() {
        server = BackendStub(8787).start().apply { defaultUser = "solo" }
        openTeam()
        awaitText(context.getString(2131427714))
    }
}
