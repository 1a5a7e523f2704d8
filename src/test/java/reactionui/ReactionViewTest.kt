/*
 * Renders ReactionView at 300 dp with maximum intensity and drives the test clock by hand. It
 * checks that a tap lifts the clickable face and that the face lands exactly where it started.
 */
package reactionui

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.reaction.Intensity
import app.reaction.Reaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The mascot's reaction view, as the celebration overlay shows it. */
@RunWith(AndroidJUnit4::class)
class ReactionViewTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun aTapMakesTheFaceJumpUpAndLandAgain() {
        rule.setContent { ReactionView(Reaction(Intensity.MAX, 0.5f), Modifier.size(300.dp)) }
        val face = rule.onNode(hasClickAction())
        val rest = face.getUnclippedBoundsInRoot().top
        // With the clock stopped, the jump can be sampled partway through the animation.
        rule.mainClock.autoAdvance = false
        face.performClick()
        // 250 ms in, the face's top edge is above its rest position, that is, at a smaller y.
        rule.mainClock.advanceTimeBy(250)
        assertTrue(face.getUnclippedBoundsInRoot().top < rest)
        rule.mainClock.autoAdvance = true
        // With the clock running again, waitForIdle lets the animation finish.
        rule.waitForIdle()
        assertEquals(rest, face.getUnclippedBoundsInRoot().top)
    }
}
