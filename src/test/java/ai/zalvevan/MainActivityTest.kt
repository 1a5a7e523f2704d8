/*
 * Checks MainActivity's first-start setup. It covers the setup's pages, the clicks that leave it,
 * the stored setup flag that keeps it away after recreation, and the language choice. Choosing a
 * language stores it with LocaleManager. choose waits until that list is stored, then lets
 * AppLanguageHost switch the resource qualifier and recreate the activity, after which the texts
 * are compared as literals in the new language.
 */
package ai.zalvevan

import android.app.LocaleManager
import android.os.LocaleList
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.awaitText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * Builds AppPreferences over the same "kikompetenz_settings" file the app writes, so the test
     * sees the stored setup flag and language setting.
     */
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
        // After this click the page with the setup title shows again.
        rule.onNodeWithText(text(2131427575)).performClick()
        rule.onNodeWithText(text(R.string.setup_title)).assertIsDisplayed()
        rule.onNodeWithText(text(R.string.onboarding_next)).performClick()
        rule.onNodeWithText(text(R.string.onboarding_next)).performClick()
        rule.onNodeWithText(text(R.string.onboarding_review_title)).assertIsDisplayed()
        // This click leaves the setup for the first lesson, which is shown without the tab bar
        // that nav_home belongs to.
        rule.onNodeWithText(text(2131427576)).performClick()
        rule.onNodeWithText(text(R.string.setup_title)).assertDoesNotExist()
        rule.onNodeWithText(text(R.string.nav_home)).assertDoesNotExist()
        // Waits until the preferences report the setup as done, so the recreation below can rely
        // on it.
        rule.waitUntil(5000) { storedPreferences().setupDone.value }
        // After recreation only the stored flag can keep the setup from showing again.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText(text(R.string.setup_title)).assertDoesNotExist()
    }

    /** Chooses [language] on the first setup page; the host applies it once the app has stored it as [tag]. */
    private fun choose(language: Int, tag: String) {
        rule.onNodeWithText(text(language)).performClick()
        val localeManager = rule.activity.getSystemService(LocaleManager::class.java)!!
        // LocaleList equality compares the tags in order, so the wait ends when exactly this
        // language is stored.
        rule.waitUntil(5000) { localeManager.applicationLocales == LocaleList.forLanguageTags(tag) }
        // The page turn ends before the host recreates the activity, as the console's commands let it.
        rule.waitForIdle()
        AppLanguageHost.apply(rule.activityRule.scenario)
    }

    @Test
    fun choosingEnglishShowsTheNextPageTheTabsAndTheLessonsInEnglish() {
        choose(R.string.language_en, "en")
        rule.waitUntil(5000) { storedPreferences().setting.value == LanguageSetting.c_2 }
        // The expected texts are English literals, so they check the recreated activity's locale,
        // not the current resources.
        rule.onNodeWithText("Learn, practice, grow").assertIsDisplayed()
        rule.onNodeWithText("Back").performClick()
        rule.onNodeWithText("Skip").performClick()
        rule.onNodeWithText("Games").assertIsDisplayed()
        // awaitText is used because the lesson list loads after the tabs show.
        rule.awaitText("1. What is AI?")
    }

    @Test
    @Config(qualifiers = "en")
    fun onAnEnglishSystemChoosingDeutschShowsTheNextPageAndTheTabsInGerman() {
        choose(R.string.language_de, "de")
        rule.onNodeWithText("Lernen, üben, wachsen").assertIsDisplayed()
        rule.onNodeWithText("Zurück").performClick()
        rule.onNodeWithText("Überspringen").performClick()
        rule.onNodeWithText("Spiele").assertIsDisplayed()
    }
}
