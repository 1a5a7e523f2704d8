/*
 * Exercises the spaced-repetition review, launched through MainActivity with the openSrs extra,
 * against a local server on port 8787. Each test reads the due cards through the app's API before
 * launching. Setup marks onboarding done in shared preferences and installs a synchronous test
 * WorkManager, so reminder work can be inspected and its delay released by hand. The tests rate
 * cards Good. They then check the server's due list, the outbox of offline ratings, and the
 * reminder notification whose tap reopens the review.
 */
package app.srs

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.MainActivity
import ai.zalvevan.R
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.navigation.awaitText
import backend.BackendStub
import data.srs.LocalSrsEvent
import data.srs.SrsCodec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The review on the `srs` route, opened as the reminder opens it, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class SrsReviewTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<KiKompetenzApp>()
    private var server: BackendStub? = BackendStub(8787).start()
    private val openSrs = Intent(app, MainActivity::class.java).putExtra("openSrs", true)

    @Before
    fun setUp() {
        // commit() writes synchronously, so the flag is stored before any activity is launched.
        app.getSharedPreferences("kikompetenz_settings", 0).edit().putBoolean("setup_done", true).commit()
        // SynchronousExecutor runs each work task on the calling thread, so the enqueued
        // reminder's state can be read right after a rating.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Asks the server, not the screen, which card ids are still due.
     */
    private fun dueIds() = runBlocking { app.api.getDueCards().cards.map { it.id } }

    /** Shows the answer of the card showing [question] and rates it Good. */
    private fun rateGood(question: String) {
        rule.awaitText(question)
        // The answer has to be shown before the rating buttons can be used.
        rule.onNodeWithText(app.getString(R.string.srs_show_answer)).performClick()
        // Scrolled to first, as a user has to where a long answer pushes the ratings below the screen.
        rule.onNodeWithText(app.getString(R.string.srs_good)).performScrollTo().assertIsDisplayed().performClick()
    }

    @Test
    fun ratedCardsMoveOnAndTheServerHasThemDueLater() {
        val due = runBlocking { app.api.getDueCards().cards }
        ActivityScenario.launch<MainActivity>(openSrs).use {
            rateGood(due[0].question)
            rateGood(due[1].question)
            rule.awaitText(due[2].question)
            // The bar shows the share of the session's cards reviewed.
            val bar = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNode()
            // After two cards are rated, the bar's current value is 2 / due.size. With three due
            // cards that is about 0.667, checked within 0.001.
            assertEquals(2f / due.size, bar.config[SemanticsProperties.ProgressBarRangeInfo].current, 0.001f)
        }
        // Only the two rated cards have left the server's due list; the rest keep their order.
        assertEquals(due.drop(2).map { it.id }, dueIds())
    }

    @Test
    fun offlineTheLocalDeckIsReviewedAndTheRatingReachesTheServerOnceItIsBack() {
        val due = runBlocking { app.api.getDueCards().cards }
        // A first online launch fills the local deck that the offline launch then reviews.
        ActivityScenario.launch<MainActivity>(openSrs).use { rule.awaitText(due[0].question) }
        server!!.stop()
        ActivityScenario.launch<MainActivity>(openSrs).use {
            rateGood(due[0].question)
            rule.awaitText(due[1].question)
        }
        server = BackendStub(8787).start()
        // Back online, the server still has every card due, because the offline rating was only
        // queued on the device.
        assertEquals(due.map { it.id }, dueIds())
        // The card list comes before the outbox is sent, so the card shows once more.
        ActivityScenario.launch<MainActivity>(openSrs).use { rule.awaitText(due[0].question) }
        // The relaunch sent the queued rating, so the first card is no longer due on the server.
        assertFalse(due[0].id in dueIds())
    }

    @Test
    fun aQueuedReviewTheServerRefusesStaysQueued() {
        // Rated offline, a card the server has since dropped: its reply to the retry says success false.
        val srs = app.getSharedPreferences("kikompetenz_srs", 0)
        // Seeds the outbox with one event for a card id the server no longer has, committed before
        // the launch reads it.
        srs.edit().putString("outbox", SrsCodec.json.encodeToString(SrsCodec.outboxSerializer, listOf(LocalSrsEvent("dropped", 4)))).commit()
        val due = runBlocking { app.api.getDueCards().cards }
        ActivityScenario.launch<MainActivity>(openSrs).use { rule.awaitText(due[0].question) }
        // After the launch has retried it, the refused event is still in the outbox, unchanged.
        assertEquals(listOf(LocalSrsEvent("dropped", 4)), SrsCodec.decodeOutbox(srs.getString("outbox", null)))
    }

    @Test
    fun aRatingSchedulesTheReminderWithTheDueCountAndTappingItOpensTheReview() {
        val due = runBlocking { app.api.getDueCards().cards }
        ActivityScenario.launch<MainActivity>(openSrs).use {
            rateGood(due[0].question)
            rule.awaitText(due[1].question)
        }
        // single() fails unless exactly one work item exists under the name srs_reminder.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("srs_reminder").get().single()
        // The test driver treats the initial delay as passed, so the worker runs now instead of
        // after its scheduled wait.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        rule.waitUntil(10_000) { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.getNotification(1001)
        // The text is formatted with due.size - 1, the cards still due after one rating: with
        // three due cards, 2.
        assertEquals(app.getString(2131427572, due.size - 1), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent the notification's PendingIntent wraps; launched, it must
        // reopen the review at the next card.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        assertTrue(tapped.getBooleanExtra("openSrs", false))
        ActivityScenario.launch<MainActivity>(tapped).use { rule.awaitText(due[1].question) }
    }
}
