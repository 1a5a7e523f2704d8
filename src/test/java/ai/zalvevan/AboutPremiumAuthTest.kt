/*
 * Robolectric Compose tests that open the app's navigation host at a route, wait for text to
 * appear and check what reaches the system: the VIEW intent started for the browser, or the token
 * kept after sign-in. Each test runs with a backend stub on port 8787, which is stopped
 * afterwards.
 */
package ai.zalvevan

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.AppNavHost
import backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The about, premium and sign-in routes of the app's navigation graph, opened as the app's actions open them. */
@RunWith(AndroidJUnit4::class)
class AboutPremiumAuthTest {
    @get:Rule val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<KiKompetenzApp>()
    /**
     * JUnit builds a new instance for each test, so each test starts its own stub here and stops
     * it in stopServer.
     */
    private val server = BackendStub(8787).start()
    private lateinit var navController: NavHostController

    @After
    fun stopServer() = server.stop()

    private fun open(route: String) = rule.setContent {
        navController = rememberNavController()
        AppNavHost(navController, Modifier)
        // Opening "lessons" first leaves it under the route on the back stack, which is where the
        // sign-in test expects to end up.
        LaunchedEffect(Unit) { navController.navigate("lessons"); navController.navigate(route) }
    }

    private fun waitFor(text: String) =
        rule.waitUntil(5000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        waitFor(text)
        // performScrollTo fails for a node that is not inside a scrollable parent, so its error is
        // ignored and the click still happens.
        rule.onNodeWithText(text, substring = true).apply { runCatching { performScrollTo() } }.performClick()
    }

    /**
     * The started intent is consumed; the result is null when none was started or when it is not a
     * VIEW action.
     */
    private fun browsed(): Uri? = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.data

    @Test
    fun aboutHandsTheContactAddressToTheBrowser() {
        open("about")
        waitFor("https://academy.example/datenschutz")
        click("Im Browser öffnen")
        // The expected address is the resource string, resolved at run time.
        assertEquals(Uri.parse(app.getString(2131427366)), browsed())
    }

    @Test
    fun premiumShowsTheUnpaidStateAndItsOffer() {
        open("premium")
        waitFor("kostenlose Version")
        click("Premium freischalten")
        assertEquals(Uri.parse(app.getString(R.string.premium_offer_url)), browsed())
    }

    @Test
    fun signInThroughThePortalStoresATokenAndLeaves() {
        // The token must be absent at the start, so a token found later can only come from this
        // sign-in.
        assertNull(app.tokenStore.getToken())
        open("auth")
        rule.waitUntil(5000) { app.tokenStore.getToken() != null }
        // The second wait checks that the screen leaves for "lessons" once the token is stored.
        rule.waitUntil(5000) { navController.currentDestination?.route == "lessons" }
        assertNotNull(app.tokenStore.getToken())
    }
}
