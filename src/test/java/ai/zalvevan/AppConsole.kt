package ai.zalvevan

import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.navigation.AppNavHost
import androidx.compose.ui.test.performScrollTo

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import backend.BackendStub
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import java.net.URL
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import androidx.compose.ui.test.isToggleable
import androidx.work.WorkManager
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Use the app from the terminal (see ./start): launches the activity named by -Dconsole.activity under Robolectric and
 * reads commands from stdin: show | click <text> | type <text> | back | choose <file> | shot <file.png> | server stop|start|due |
 * notifications | started | tap <notification text> | extra <name> | wait <days> | toggle | work <name> | quit
 * (choose answers the open file chooser with that file). The backend stand-in
 * (stubs/backend) runs beside it.
 * Not a test: surefire excludes *Console*.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppConsole {
    @Suppress("UNCHECKED_CAST")
    @get:Rule val rule = createAndroidComposeRule(
        Class.forName(System.getProperty("console.activity", "ai.zalvevan.MainActivity")) as Class<ComponentActivity>)

    // With CONSOLE_DATA set to a folder, the app's database and preferences come from it at the start and go back to it
    // at the end, so the next ./start is a restart of the same app.
    private val dataCopy = System.getenv("CONSOLE_DATA")?.let(::File)
    private val appData = ApplicationProvider.getApplicationContext<KiKompetenzApp>().dataDir
    private val restored = dataCopy?.let { copyData(it, appData) }

    private fun copyData(from: File, to: File) = listOf("databases", "shared_prefs").forEach { dir ->
        File(from, dir).takeIf(File::isDirectory)?.copyRecursively(File(to, dir), overwrite = true) { _, e -> throw e }
    }

    // The app's api_base_url setting points at the backend stand-in on this port; it runs on the app's clock.
    private var stub: BackendStub? = runCatching { BackendStub(8787).start() }
        .onFailure { println("backend stand-in not started: ${it.message}") }.getOrNull()

    @Test fun console() {
        val interactive = System.console() != null
        // WorkManager's test mode, so that `wait` can run the work that comes due on the app's clock.
        WorkManagerTestInitHelper.initializeTestWorkManager(rule.activity, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        rule.waitForIdle()
        applyLanguage()
        show()
        while (true) {
            if (interactive) print("> ")
            val line = readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            if (!interactive) println("> $line")
            val cmd = line.substringBefore(' ')
            val arg = line.substringAfter(' ', "")
            try {
                when (cmd) {
                    "show" -> {}
                    "click" -> find(arg).apply { runCatching { performScrollTo() } }.performClick()
                    "type" -> (rule.onAllNodes(hasSetTextAction() and isFocused()).takeIf { it.count() > 0 }
                        ?: rule.onAllNodes(hasSetTextAction())).onFirst().performTextInput(arg)
                    "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                    "server" -> server(arg)
                    "notifications" -> notifications().forEach { println(it.text()) }
                    "started" -> generateSequence { shadowOf(rule.activity.application).nextStartedActivity }
                        .forEach { println("started: ${it.action} ${it.data ?: ""}") }
                    "tap" -> tap(arg)
                    "extra" -> relaunch(Bundle().apply { putBoolean(arg, true) })
                    "wait" -> passDays(arg.toLong())
                    "seconds" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(arg.toLong()))
                    "toggle" -> rule.onAllNodes(isToggleable()).onFirst().apply { runCatching { performScrollTo() } }.performClick()
                    "work" -> WorkManager.getInstance(rule.activity).getWorkInfosForUniqueWork(arg).get()
                        .forEach { println("[work $arg] ${it.state}, next run ${Instant.ofEpochMilli(it.nextScheduleTimeMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()}") }
                    "open" -> rule.runOnUiThread { rule.activity.setContent { MaterialTheme { openRoute(arg) } } }
                    "choose" -> shadowOf(rule.activity).let { activity ->
                        val chooser = activity.nextStartedActivityForResult?.intent ?: throw NoSuchElementException("no file chooser is open")
                        rule.runOnUiThread { activity.receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(arg).absoluteFile))) }
                    }
                    "shot" -> rule.activity.screenshot(File(arg.ifEmpty { "screenshot.png" })).also { println("saved ${File(arg).absolutePath}") }
                    "quit", "exit" -> break
                    else -> { println("commands: show | click <text> | type <text> | back | choose <file> | shot <file.png> | server stop|start|due | notifications | started | tap <notification text> | extra <name> | wait <days> | seconds <n> | open <route> | toggle | work <name> | quit"); continue }
                }
                // Network replies come in off the main thread: give them a moment before showing.
                repeat(8) { Thread.sleep(100); rule.waitForIdle() }
                if (rule.activity.isFinishing) { println("(activity finished)"); break }
                applyLanguage()
                show()
            } catch (e: Throwable) {
                println("error: ${e.message?.lineSequence()?.first()}")
            }
        }
        dataCopy?.let {
            KiKompetenzApp.from(rule.activity).database.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(TRUNCATE)").close()
            Thread.sleep(300) // preferences saved with apply() reach the disk
            File(appData, "databases").listFiles { f -> f.name.endsWith("-shm") }?.forEach { it.delete() }
            copyData(appData, it)
        }
    }

    /** The app language the app stored, applied as a device applies it (AppLanguageHost). */
    private fun applyLanguage() {
        AppLanguageHost.apply(rule.activityRule.scenario)
        rule.waitForIdle()
    }

    /** The backend stand-in: stop it, start it again (with its state), or print the cards it reports due. */
    private fun server(arg: String) {
        when (arg) {
            "stop" -> { stub?.stop(); println("server stopped") }
            "start" -> { stub = (stub ?: BackendStub(8787)).start(); println("server started") }
            "due" -> println(URL("http://127.0.0.1:8787/api/srs/due").readText())
            else -> println("server stop | start | due")
        }
    }

    private fun notifications() = shadowOf(rule.activity.getSystemService(NotificationManager::class.java)).allNotifications

    private fun Notification.text() =
        "[notification] ${extras.getCharSequence(Notification.EXTRA_TITLE)}: ${extras.getCharSequence(Notification.EXTRA_TEXT)}"

    /** Taps the notification showing [text]: its intent reopens MainActivity, which is recreated with it (CLEAR_TOP). */
    private fun tap(text: String) {
        val notification = notifications().firstOrNull { text in it.text() } ?: throw NoSuchElementException("no notification shows '$text'")
        relaunch(shadowOf(notification.contentIntent).savedIntent.extras)
    }

    /** Reopens the activity with these intent extras, as a launch with FLAG_ACTIVITY_CLEAR_TOP does. */
    private fun relaunch(extras: Bundle?) {
        rule.activity.intent.replaceExtras(extras)
        rule.activityRule.scenario.recreate()
    }

    private var daysPassed = 0L

    /** Lets [days] pass on the app's clock, then gives the work that came due a moment to finish. */
    private fun passDays(days: Long) {
        // WorkManager schedules by the wall clock, which the looper's clock doesn't move: count the days passed here.
        daysPassed += days
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(days))
        val driver = WorkManagerTestInitHelper.getTestDriver(rule.activity)!!
        WorkManager.getInstance(rule.activity).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            .filter { it.nextScheduleTimeMillis <= System.currentTimeMillis() + daysPassed * 86_400_000 }
            .forEach { driver.setInitialDelayMet(it.id); if (it.periodicityInfo != null) driver.setPeriodDelayMet(it.id) }
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The app's navigation graph at [route] (for routes that nothing in the build opens yet). */
    @Composable
    private fun openRoute(route: String) {
        val navController = rememberNavController()
        AppNavHost(navController, Modifier)
        LaunchedEffect(navController) { navController.navigate(route) }
    }

    private fun SemanticsNodeInteractionCollection.count() = fetchSemanticsNodes().size

    /** First node showing [text]: exact before substring, text before content description, merged before unmerged tree. */
    private fun find(text: String): SemanticsNodeInteraction {
        // Text that the app shows after background work (a database read) may still be on its way.
        runCatching { rule.waitUntil(3000) { candidates(text).any { it.count() > 0 } } }
        return candidates(text).firstOrNull { it.count() > 0 }?.onFirst() ?: scrolledTo(text)
            ?: throw NoSuchElementException("nothing shows '$text'")
    }

    private fun candidates(text: String) = sequence {
        for (unmerged in listOf(false, true)) for (sub in listOf(false, true)) {
            yield(rule.onAllNodesWithText(text, sub, ignoreCase = sub, useUnmergedTree = unmerged))
            yield(rule.onAllNodesWithContentDescription(text, sub, ignoreCase = sub, useUnmergedTree = unmerged))
        }
    }

    /** A lazy list scrolled to a row showing [text] not yet composed (vertical lists before pagers), then that row. */
    private fun scrolledTo(text: String) = listOf(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange), hasScrollToNodeAction())
        .firstNotNullOfOrNull { lists -> rule.onAllNodes(lists).fetchSemanticsNodes().indices.firstNotNullOfOrNull { i ->
            runCatching { rule.onAllNodes(lists)[i].performScrollToNode(hasText(text, substring = true)) }.getOrNull()
                ?.let { rule.onAllNodesWithText(text, substring = true).onFirst() }
        } }

    private fun show() {
        println("---")
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { dump(it, "") }
        println("---")
    }

    private fun dump(node: SemanticsNode, indent: String) {
        val c = node.config
        val texts = c.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()
        val edit = c.getOrNull(SemanticsProperties.EditableText)?.text
        val desc = c.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        val selected = (if (c.getOrNull(SemanticsProperties.Selected) == true) listOf("[selected]") else emptyList()) +
            listOfNotNull(c.getOrNull(SemanticsProperties.ToggleableState)?.let { "[switch $it]" })
        val parts = (edit?.let { listOf("[field: $it]") } ?: texts) + desc.map { "[$it]" } + selected
        if (parts.isNotEmpty()) println(indent + parts.joinToString(" "))
        node.children.forEach { dump(it, if (parts.isNotEmpty()) "$indent  " else indent) }
    }

    companion object {
        @JvmStatic fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppConsole::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
