/*
 * Tests two separate parts of WorkerUtils. The LanguageSelector composable is driven by clicks
 * through a Compose test rule. The boundary search is driven through an anonymous subclass that
 * supplies fixed boundaries at 2 and 5.
 */
package app.worker

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class WorkerUtilsTest {
    @get:Rule
    val rule = createComposeRule()

    // The language card offers system, German and English; a click hands the option's code on.
    @Test
    fun theLanguageCardHandsTheChosenCodeOn() {
        val chosen = mutableListOf<Any?>()
        // LanguageSelector gets currentComposer and 0 passed by hand, and the callback records
        // each code in click order.
        rule.setContent { WorkerUtils.LanguageSelector("de", { code: Any? -> chosen += code }, currentComposer, 0) }
        rule.onNodeWithText("English").performClick()
        rule.onNodeWithText("System").performClick()
        // The System option hands on the string "system", not null or an empty code.
        assertEquals(listOf("en", "system"), chosen)
    }

    // A boundary counts only when another one lies beyond it, backwards and forwards.
    @Test
    fun aBoundaryCountsOnlyWithAnotherBeyondIt() {
        val finder = object : WorkerUtils() {
            val boundaries = listOf(2, 5)
            // Each override gives -1 when no boundary lies on that side of the offset.
            override fun previousBoundary(offset: Int) = boundaries.lastOrNull { it < offset } ?: -1
            override fun nextBoundary(offset: Int) = boundaries.firstOrNull { it > offset } ?: -1
        }
        // Worked: from 9 the previous boundary is 5, and 2 lies beyond it, so 5 counts. From 4 the
        // previous boundary is 2, and nothing lies beyond it, so the result is -1.
        assertEquals(5, finder.previousEndBoundary(9))
        assertEquals(-1, finder.previousEndBoundary(4))
        // From 0 the next boundary is 2, and 5 lies beyond it, so 2 counts. From 3 the next
        // boundary is 5, and nothing lies beyond it, so the result is -1.
        assertEquals(2, finder.nextStartBoundary(0))
        assertEquals(-1, finder.nextStartBoundary(3))
    }
}
