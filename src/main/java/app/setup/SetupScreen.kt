/*
 * Runs the first-run setup as a three-page horizontal pager above a fixed row of buttons. One
 * pager state drives both the page content and that row, so swipes and button clicks move the same
 * position. The settings repository's flows are collected as Compose state, and writes go back
 * through coroutines launched in the composition's scope. The permission launcher's result feeds a
 * remembered flag, and that flag decides whether the last page shows the permission card.
 */
package app.setup

import ai.zalvevan.AppPreferences
import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import accessibility.AudienceMode
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.core.content.ContextCompat
import app.home.content.SectionItemContent
import app.home.content.reminderSettingsItem
import app.navigation.drawAudienceChoice
import app.navigation.QuizComposables
import app.navigation.drawSkillList
import skills.SkillLists
import app.onboarding.CertificateExportAction
import app.onboarding.OnboardingPage
import app.onboarding.TextButtonLambda
import app.onboarding.screens.LanguageChoiceContent
import app.onboarding.screens.OnboardingPageContent
import kotlinx.coroutines.launch

/**
 * The first-run setup: the onboarding pages, the first one with the language choice (stored in
 * [preferences] through the onboarding's language action, which then turns to the next page),
 * the second with the audience choice and the skills, the last one with the daily reminder, while it
 * is on without the notification permission the permission card, and the theme mode.
 * "Skip" on the first page runs [onDismiss] before [onDone], "back" turns back, and the last
 * page's "start" runs [onDone] alone.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun SetupScreen(onDone: () -> Unit, preferences: AppPreferences, onDismiss: () -> Unit) {
    // The list is rebuilt on every composition from string resources. Its order fixes each page's
    // role: index 0 holds the language choice, index 1 the audience and skills, and the last index
    // the reminder.
    val pages = listOf(
        OnboardingPage(Icons.Filled.Star, stringResource(R.string.setup_title), stringResource(R.string.onboarding_welcome_subtitle), stringResource(R.string.setup_text), false),
        OnboardingPage(Icons.Filled.Info, stringResource(R.string.onboarding_learn_title), stringResource(R.string.onboarding_learn_subtitle), stringResource(R.string.onboarding_learn_text), true),
        OnboardingPage(Icons.Filled.Notifications, stringResource(R.string.onboarding_review_title), stringResource(R.string.onboarding_review_subtitle), stringResource(R.string.onboarding_review_text), false),
    )
    // The page count comes from the list, so with three pages the indexes run from 0 to 2 and
    // "last" means 2.
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    // The cast throws a ClassCastException unless the screen is hosted in a ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    val languageChosen = remember { mutableStateOf<Any?>(false) }
    val app = KiKompetenzApp.from(activity)
    val settings = app.settingsRepository()
    // Before Android 13 (API 33), notifications need no runtime permission, so the flag starts
    // true there. From API 33 on, it starts from the current POST_NOTIFICATIONS check. Because it
    // is remembered, it is not rechecked on recomposition; only the launcher below updates it.
    val granted = remember {
        mutableStateOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
    }
    // Writes the request's outcome into granted, which recomposes the last page and drops the
    // permission card once the permission is granted.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted.value = it }
    // Each settings value is observed as state, so any stored change, from this screen or
    // elsewhere, recomposes the pages that read it.
    val remindersEnabled = settings.remindersEnabled.collectAsState()
    val reminderTime = settings.reminderTime.collectAsState()
    val audience = settings.audience.collectAsState()
    val language = settings.appLanguage.collectAsState()
    // Returns Unit rather than the launched Job so the lambda fits the callback's type. The value
    // must be an AudienceMode, or the cast throws.
    val onAudience = remember(scope) { { value: Any? -> scope.launch { settings.setAudience(value as AudienceMode) }; Unit } }
    // Remembered per pager state. Its first argument scrolls to index 1, the audience page.
    val onLanguage = remember(pagerState) {
        CertificateExportAction({ scope.launch { pagerState.animateScrollToPage(1) } }, scope, activity, languageChosen, activity)
    }
    // The pager takes weight 1f, so it fills whatever height the button row leaves.
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        HorizontalPager(pagerState, Modifier.weight(1f)) { index ->
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                item { OnboardingPageContent(pages[index], currentComposer, 0) }
                if (index == 0) {
                    item { LanguageChoiceContent(onLanguage, currentComposer, 0) }
                }
                if (index == 1) {
                    item { Card(Modifier.fillMaxWidth()) { drawAudienceChoice(audience.value, onAudience, this, currentComposer, 0) } }
                    item { Card(Modifier.fillMaxWidth()) { drawSkillList(language.value, SkillLists(), this, currentComposer, 0) } }
                }
                if (index == pages.size - 1) {
                    item(content = reminderSettingsItem(activity, permissionLauncher, scope, app, remindersEnabled, reminderTime))
                    // Both values are state, so turning reminders on without the permission shows
                    // the card at once, and a grant hides it again.
                    if (remindersEnabled.value && !granted.value) {
                        item { Card(Modifier.fillMaxWidth()) { QuizComposables(permissionLauncher, 6)(this, currentComposer, 0) } }
                    }
                    item { SectionItemContent(1, app)(this) }
                }
            }
        }
        Row {
            // Reading currentPage here recomposes the row whenever the pager's current page
            // changes, whether by swipe or by button.
            val page = pagerState.currentPage
            if (page == 0) {
                TextButton(onClick = { onDismiss(); onDone() }, content = TextButtonLambda.SKIP_LABEL as @Composable RowScope.() -> Unit)
            } else {
                TextButton(onClick = { scope.launch { pagerState.animateScrollToPage(page - 1) } }, content = TextButtonLambda.BACK_LABEL as @Composable RowScope.() -> Unit)
            }
            Spacer(Modifier.weight(1f))
            // The page is captured at composition. On page 0 the button scrolls to 1, on page 1 it
            // scrolls to 2, and on page 2, which equals pages.size - 1, it calls onDone instead.
            Button(onClick = { if (page < pages.size - 1) scope.launch { pagerState.animateScrollToPage(page + 1) } else onDone() }) {
                QuizComposables(pagerState, 1)(this, currentComposer, 0)
            }
        }
    }
}
