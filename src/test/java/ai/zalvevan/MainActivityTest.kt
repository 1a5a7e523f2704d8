package ai.zalvevan

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstStartShowsTheSetup() {
        rule.onNodeWithText(rule.activity.getString(R.string.setup_title)).assertIsDisplayed()
        rule.onNodeWithText(rule.activity.getString(2131427586)).assertIsDisplayed()
    }
}
