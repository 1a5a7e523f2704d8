package ai.zalvevan

import androidx.activity.ComponentActivity
import backend.BackendStub
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Use the app from the terminal (see ./start): launches the activity named by -Dconsole.activity under Robolectric and
 * reads commands from stdin: show | click <text> | type <text> | back | shot <file.png> | quit. The backend stand-in
 * (stubs/backend) runs beside it.
 * Not a test: surefire excludes *Console*.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppConsole {
    @Suppress("UNCHECKED_CAST")
    @get:Rule val rule = createAndroidComposeRule(
        Class.forName(System.getProperty("console.activity", "ai.zalvevan.MainActivity")) as Class<ComponentActivity>)

    @Test fun console() {
        val interactive = System.console() != null
        rule.waitForIdle()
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
                    "click" -> find(arg).performClick()
                    "type" -> (rule.onAllNodes(hasSetTextAction() and isFocused()).takeIf { it.count() > 0 }
                        ?: rule.onAllNodes(hasSetTextAction())).onFirst().performTextInput(arg)
                    "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                    "shot" -> rule.activity.screenshot(File(arg.ifEmpty { "screenshot.png" })).also { println("saved ${File(arg).absolutePath}") }
                    "quit", "exit" -> break
                    else -> { println("commands: show | click <text> | type <text> | back | shot <file.png> | quit"); continue }
                }
                rule.waitForIdle()
                if (rule.activity.isFinishing) { println("(activity finished)"); break }
                show()
            } catch (e: Throwable) {
                println("error: ${e.message?.lineSequence()?.first()}")
            }
        }
    }

    private fun SemanticsNodeInteractionCollection.count() = fetchSemanticsNodes().size

    /** First node showing [text]: exact before substring, text before content description, merged before unmerged tree. */
    private fun find(text: String) = sequence {
        for (unmerged in listOf(false, true)) for (sub in listOf(false, true)) {
            yield(rule.onAllNodesWithText(text, sub, ignoreCase = sub, useUnmergedTree = unmerged))
            yield(rule.onAllNodesWithContentDescription(text, sub, ignoreCase = sub, useUnmergedTree = unmerged))
        }
    }.firstOrNull { it.count() > 0 }?.onFirst() ?: throw NoSuchElementException("nothing shows '$text'")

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
        val selected = if (c.getOrNull(SemanticsProperties.Selected) == true) listOf("[selected]") else emptyList()
        val parts = (edit?.let { listOf("[field: $it]") } ?: texts) + desc.map { "[$it]" } + selected
        if (parts.isNotEmpty()) println(indent + parts.joinToString(" "))
        node.children.forEach { dump(it, if (parts.isNotEmpty()) "$indent  " else indent) }
    }

    companion object {
        @JvmStatic fun main(args: Array<String>) {
            // The app's api_base_url setting points at the backend stand-in on this port.
            runCatching { BackendStub(8787).start() }.onFailure { println("backend stand-in not started: ${it.message}") }
            val result = JUnitCore.runClasses(AppConsole::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
