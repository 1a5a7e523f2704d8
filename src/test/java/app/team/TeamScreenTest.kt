/*
 * Tests the team screen on the team route of the app's navigation graph, hosted in a bare
 * ComponentActivity. It runs against a local server on port 8787 that each test starts when it
 * needs it. openTeam saves a token first unless the caller is to be signed out. The tests cover
 * the sign-in prompt, a load error before and after a successful load, the empty state for a user
 * without a team, and a certificate exported as PDF into a file handed back through an activity
 * result.
 */
package app.team

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import ai.zalvevan.data.db.CompetencySnapshotEntity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.awaitText
import app.navigation.openRoute
import backend.BackendStub
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class TeamScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private var server: BackendStub? = null
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stopServer() {
        server?.stop()
    }

    /** The app's graph, opened at the team route as NavigationAction 8 opens it, [signedIn] or not. */
    private fun openTeam(signedIn: Boolean = true) {
        // Saved before the graph is shown, so the screen's first load already finds a token.
        if (signedIn) KiKompetenzApp.from(context).tokenStore.saveToken("signed-in")
        rule.openRoute("team")
    }

    @Test
    fun signedOutThePromptSignsInAndThenTheTeamLoads() {
        server = BackendStub(8787).start()
        openTeam(signedIn = false)
        rule.awaitText(context.getString(R.string.team_logged_out_title))
        // While signed out, no team data is shown.
        rule.onNodeWithText("KI-Pioniere").assertDoesNotExist()
        rule.onNodeWithText(context.getString(R.string.team_login)).performClick()
        // The sign-in page answers through the portal stand-in, stores the token and returns to the team.
        rule.awaitText("KI-Pioniere")
        // Formatted with 5 members and an average of 57: the four scores 42, 87, 63 and 35 sum to
        // 227, and 227 / 4 = 56.75 rounds to 57.
        rule.onNodeWithText(context.getString(2131427712, 5, 57)).assertExists()
    }

    @Test
    fun aServerErrorShowsAndAfterALoadTheTeamStaysWithTheErrorFlagged() {
        // No server is running yet, so the first load fails.
        openTeam()
        val error = context.getString(R.string.team_error_load)
        rule.awaitText(error)
        server = BackendStub(8787).start()
        // With the server now up, clicking the node that carries this resource string brings the
        // team in.
        rule.onNodeWithText(context.getString(2131427355)).performClick()
        rule.awaitText("KI-Pioniere")
        // Five members, the average of the four scores (42, 87, 63, 35); the caller is third.
        rule.onNodeWithText(context.getString(2131427712, 5, 57)).assertExists()
        rule.onNodeWithText("Lena").assertExists()
        rule.onNodeWithText("\ud83e\udd49").assertExists()
        // Once the server stops, a refresh fails again. The error shows while the team loaded
        // before stays on screen.
        server?.stop()
        rule.onNodeWithContentDescription(context.getString(R.string.team_refresh)).performClick()
        rule.awaitText(error)
        rule.onNodeWithText("KI-Pioniere").assertExists()
    }

    @Test
    fun aCallerWithoutATeamSeesTheEmptyState() {
        // With defaultUser set to solo, the server answers for a caller who has no team.
        server = BackendStub(8787).start().apply { defaultUser = "solo" }
        openTeam()
        rule.awaitText(context.getString(2131427714))
    }

    @Test
    fun theCertificateIsExportedFromTheTeamListToTheChosenFile() {
        // Seeds one weekly snapshot; 70 occurs once in its per-domain list, and the PDF must show
        // it as Transparenzpflichten: 70/100.
        val snapshot = CompetencySnapshotEntity(weekKey = "2026-W50", kiki = 72, perDomainJson = "[60,70,80,90,50,40,30,20,10]")
        runBlocking { KiKompetenzApp.from(context).database.competencySnapshotDao().insert(snapshot) }
        server = BackendStub(8787).start()
        openTeam()
        rule.awaitText("KI-Pioniere")
        val export = context.getString(R.string.certificate_export)
        // The export button sits below the list, so the list is scrolled to it first.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(export))
        // The button acts once the export flags have loaded from the database, and the dialog opens in
        // its own window, which may attach after the click's frame: tap until it shows, as a user would.
        rule.waitUntil(5000) {
            // The click sits inside waitUntil, so it repeats on every poll until a text field, the
            // name input of the dialog, exists.
            rule.onNode(hasText(export) and hasClickAction()).performClick()
            rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNode(hasSetTextAction()).performTextInput("Alex")
        rule.onNodeWithText(context.getString(R.string.certificate_save)).performClick()
        rule.waitForIdle()

        // The test hands this cache file back as the chosen target, and the app writes the PDF
        // into it.
        val file = File(context.cacheDir, "certificate.pdf")
        // The save starts an activity for a result; it is answered with RESULT_OK and the file's
        // Uri, as a picked file would be.
        val chooser = shadowOf(rule.activity).nextStartedActivityForResult.intent
        shadowOf(rule.activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
        // ISO-8859-1 maps each byte to one char, so the raw PDF bytes can be searched for plain
        // strings.
        val pdf = file.readBytes().toString(Charsets.ISO_8859_1)
        for (line in listOf("Name: Alex", "Transparenzpflichten: 70/100", "Prompting & Ergebnispr")) assertTrue(line, line in pdf)
    }
}
