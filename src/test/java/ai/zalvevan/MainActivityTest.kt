package ai.zalvevan

import android.app.LocaleManager
import android.os.LocaleList
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import p2.F_2

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = rule.activity.getString(id)

    private fun storedPreferences() = AppPreferences(rule.activity.getSharedPreferences("kikompetenz_settings", 0))

    @Test
    fun firstStartShowsTheSetup() {
        rule.onNodeWithText(text(R.string.setup_title)).assertIsDisplayed()
        rule.onNodeWithText(text(2131427586)).assertIsDisplayed()
    }

    @Test
    fun thePagesTurnAndStartingOpensTheFirstLessonWithoutTheBarAndTheSetupStaysDone() {
        rule.onNodeWithText(text(R.string.onboarding_next)).performClick()
        rule.onNodeWithText(text(R.string.onboarding_learn_title)).assertIsDisplayed()
        rule.onNodeWithText(text(2131427575)).performClick()
        rule.onNodeWithText(text(R.string.setup_title)).assertIsDisplayed()
        rule.onNodeWithText(text(R.string.onboarding_next)).performClick()
        rule.onNodeWithText(text(R.string.onboarding_next)).performClick()
        rule.onNodeWithText(text(R.string.onboarding_review_title)).assertIsDisplayed()
        rule.onNodeWithText(text(2131427576)).performClick()
        rule.onNodeWithText(text(R.string.setup_title)).assertDoesNotExist()
        rule.onNodeWithText(text(R.string.nav_home)).assertDoesNotExist()
        rule.waitUntil { storedPreferences().flag.value }
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText(text(R.string.setup_title)).assertDoesNotExist()
    }

    @Test
    fun theChosenLanguageIsStoredAndAppliedToTheLessonTexts() {
        rule.onNodeWithText(text(R.string.language_de)).performClick()
        rule.waitUntil { storedPreferences().setting.value == F_2.b_2 }
        val localeManager = rule.activity.getSystemService(LocaleManager::class.java)!!
        rule.waitUntil { localeManager.applicationLocales == LocaleList.forLanguageTags("de") }
        rule.onNodeWithText(text(R.string.onboarding_learn_title)).assertIsDisplayed()
        rule.onNodeWithText(text(R.string.onboarding_next)).performClick()
        rule.onNodeWithText(text(2131427576)).performClick()
        rule.waitUntil { rule.onAllNodesWithText("Was ist KI?").fetchSemanticsNodes().isNotEmpty() }
    }
}
