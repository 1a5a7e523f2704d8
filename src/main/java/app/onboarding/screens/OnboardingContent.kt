/*
 * Renders two onboarding views by running their content inside composer.render. The page view
 * stacks the icon, title, subtitle and body text, and adds a sample competency radar when
 * radarPreview is set. The language view lists three choices as cards, reading the stored setting
 * from the app preferences as Compose state. The check mark therefore follows whatever tag is
 * stored. A click only passes the option's key to the callback and does not change the setting
 * here.
 */
package app.onboarding.screens

import ai.zalvevan.KiKompetenzApp
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.home.content.LangOption
import app.home.content.RadarChartDrawer
import app.onboarding.CheckedCardContent
import app.onboarding.OnboardingPage
import app.ui.render

/** One onboarding page: its icon, title, subtitle and text, and a competency radar when [OnboardingPage.radarPreview]. */
fun OnboardingPageContent(page: OnboardingPage, composer: Composer, changed: Int) = composer.render {
    // Every child sits 8dp apart and is centred horizontally, including the optional radar canvas.
    Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
        Icon(page.icon, contentDescription = null, Modifier.size(48.dp), MaterialTheme.colorScheme.primary)
        Text(page.title, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Text(page.subtitle, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
        Text(page.body, textAlign = TextAlign.Center)
        // When radarPreview is false, the page ends with the body text and draws no canvas.
        if (page.radarPreview) {
            val colors = MaterialTheme.colorScheme
            // A sample profile over five areas, one of them below 60 so the low-value marking shows.
            val drawer = RadarChartDrawer(5, colors.outline, listOf(80, 65, 45, 90, 70), 1f, colors.primary, emptyList(), 0f, colors.error)
            // The drawer runs with the canvas's DrawScope on a fixed 200dp square.
            Canvas(Modifier.size(200.dp)) { drawer(this) }
        }
    }
}

/** The language choice: a card per language, checked for the stored one; a click hands its key to [onSelectLanguage]. */
fun LanguageChoiceContent(onSelectLanguage: (Any?) -> Any?, composer: Composer, changed: Int) = composer.render {
    // collectAsState subscribes to the setting flow, so each stored change recomposes this list
    // and moves the check mark.
    val setting = KiKompetenzApp.from(LocalContext.current).preferences().setting.collectAsState()
    // The keys "system", "de" and "en" are compared with setting.value.tag. If the stored tag
    // matches none of them, no card is checked.
    val options = listOf(
        LangOption("system", stringResource(2131427680), "\ud83d\udcf1"),
        LangOption("de", stringResource(2131427678), "\ud83c\udde9\ud83c\uddea"),
        LangOption("en", stringResource(2131427679), "\ud83c\uddec\ud83c\udde7"),
    )
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (option in options) {
            // The card only reports option.key. The check mark moves once the caller has stored
            // the choice and the setting flow emits it.
            @Suppress("UNCHECKED_CAST")
            Card(
                onClick = { onSelectLanguage(option.key) },
                modifier = Modifier.fillMaxWidth(),
                content = CheckedCardContent(option.emoji, option.label, option.key == setting.value.tag) as @Composable ColumnScope.() -> Unit,
            )
        }
    }
}
