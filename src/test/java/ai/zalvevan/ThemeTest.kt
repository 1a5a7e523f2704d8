/*
 * Stores the dark mode, lets the composition settle, then draws the whole window into a bitmap and
 * checks one pixel near the bottom centre of the setup page.
 */
package ai.zalvevan

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The dark mode darkens the whole window, the setup page (a plain column) too, not only its cards. */
    @Test
    fun theDarkModeColoursTheBackgroundUnderTheSetup() {
        runBlocking { (rule.activity.application as KiKompetenzApp).settingsRepository().setMode("dark") }
        // Without the idle wait the window could still be drawn in the previous mode.
        rule.waitForIdle()
        val shot = rule.activity.screenshot(File("target/theme-dark.png"))
        val pixel = shot.getPixel(shot.width / 2, shot.height - 5)
        // In the packed ARGB int, bits 16 to 23 hold red and bits 0 to 7 hold blue; both below 64
        // of 255 count as dark, and on failure the message prints the pixel in hex.
        assertTrue("background %08x".format(pixel), (pixel shr 16 and 0xff) < 64 && (pixel and 0xff) < 64)
    }
}
