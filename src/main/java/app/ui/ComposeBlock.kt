/*
 * Draws one of several Compose UI pieces chosen by variant, reading its inputs from the untyped
 * first and second values and casting them per case. Passing the wrong type for a variant throws
 * ClassCastException during composition. Variants 0 and 5 draw text buttons, 1 shows a level or
 * badge reward, 2 is the root that chooses between the setup and home screens from stored
 * preferences, 3, 4 and every unknown variant draw top app bars, and 6 to 8 draw single text
 * lines. Click handlers and effects are wrapped in remember, keyed on the inputs they capture, so
 * they stay the same objects across recompositions until those inputs change.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.LanguageSetting
import ai.zalvevan.MainActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.badges.BadgeReward
import app.badges.Badges
import app.badges.LevelReward
import app.badges.Reward
import app.bars.StateFactory
import app.bars.TitleContent
import app.buttons.ButtonTexts
import app.cards.CardInfo
import app.content.Item
import app.content.Phrase
import app.home.HomeAction
import app.home.HomeScreen
import app.labels.Label
import app.launch.ActivityEffect
import app.launch.StartCallback
import app.launch.StateAction
import app.nav.NavigationIconContent
import app.setup.SetupScreen
import app.state.ScreenController
import app.text.Templates
import app.topics.TopicInfo

/**
 * Composable content chosen by [variant], built from the two captured values.
 */
class ComposeBlock(
    val variant: Int,
    val first: Any?,
    val second: Any?
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any variant outside 0 to 8, including negative values, falls to the else branch.
        when (variant) {
            0 -> {
                val source = first as FlowSource
                // The key is source alone, so a new second value with the same source keeps the
                // earlier UiAction.
                val onClick = remember(source) { UiAction(source, second as State<*>, 1) }
                TextButton(onClick = onClick, content = ButtonLabels.label)
            }
            1 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Any Reward that is neither LevelReward nor BadgeReward leaves the column
                    // empty.
                    when (val reward = first as Reward) {
                        is LevelReward -> {
                            Text("\ud83c\udf1f", style = MaterialTheme.typography.displayMedium)
                            val style = MaterialTheme.typography.headlineSmall
                            // A level of 3 renders as "Level 3".
                            Text(
                                "Level " + reward.level,
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Bold,
                                style = style
                            )
                        }
                        is BadgeReward -> {
                            // second is the language code for the badge list; when no badge has
                            // reward.badgeId, the fallback symbol and the raw badgeId are shown
                            // and the description is skipped.
                            val badge = Badges.forLanguage(second as String).firstOrNull { it.id == reward.badgeId }
                            Text(badge?.emoji ?: "\ud83c\udfc5", style = MaterialTheme.typography.displayMedium)
                            val titleStyle = MaterialTheme.typography.titleMedium
                            Text(badge?.title ?: reward.badgeId, fontWeight = FontWeight.Bold, style = titleStyle)
                            val description = badge?.description
                            // Both null and whitespace-only descriptions, such as "  ", hide the
                            // description line.
                            if (description != null && !description.isBlank()) {
                                val descriptionStyle = MaterialTheme.typography.bodySmall
                                Text(
                                    badge?.description ?: "",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = descriptionStyle
                                )
                            }
                        }
                    }
                }
            }
            2 -> {
                val app = first as KiKompetenzApp
                // Both flows start at their initial values, false and LanguageSetting.a_2, until the
                // preferences emit.
                val setupDoneState = app.preferences().setupDone.collectAsState(false)
                val settingState = app.preferences().setting.collectAsState(LanguageSetting.a_2)
                val setting = settingState.value
                val activity = second as MainActivity
                // A new ActivityEffect is built only when one of the two states or the activity
                // changes.
                val effect = remember(setupDoneState, settingState, activity) {
                    ActivityEffect(activity, setupDoneState, settingState)
                }
                // The effect is cancelled and relaunched whenever the language setting or the
                // effect object changes.
                LaunchedEffect(setting, effect)
                // rememberSaveable keeps these two states across configuration changes, using
                // StateFactory only for the first value.
                val openFirstLessonState = rememberSaveable(init = remember { StateFactory(3) }) as State<*>
                val setupSkippedState = rememberSaveable(init = remember { StateFactory(4) }) as State<*>
                // Because the flow starts at false, the setup screen is shown until the
                // preferences emit true.
                if (!setupDoneState.value) {
                    val onDone = remember(app, openFirstLessonState, setupSkippedState, activity) {
                        StartCallback(openFirstLessonState, activity, app, setupSkippedState)
                    }
                    val preferences = app.preferences()
                    val onDismiss = remember(setupSkippedState) { StateAction(0, setupSkippedState) }
                    SetupScreen(onDone, preferences, onDismiss)
                } else {
                    // A missing "openSrs" extra counts as false.
                    val openSrs = activity.intent.getBooleanExtra("openSrs", false)
                    // openFirstLessonState must hold a Boolean; true opens lesson-1, false passes no
                    // lesson.
                    val lessonId = if (openFirstLessonState.value as Boolean) "lesson-1" else null
                    // The close action is rebuilt only when the lesson state object changes.
                    val onClose = remember(openFirstLessonState) { StateAction(1, openFirstLessonState) }
                    HomeScreen(openSrs, lessonId, onClose)
                }
            }
            3 -> {
                val card = first as CardInfo
                val onBack = second as () -> Unit
                // Variants 3, 4 and the default share this bar layout and differ only in the title
                // source and the numbers passed to TitleContent and NavigationIconContent.
                TopAppBar(
                    title = { TitleContent(card, 3)() },
                    navigationIcon = { NavigationIconContent(onBack, 13)() }
                )
            }
            4 -> {
                val topic = first as TopicInfo
                val onBack = second as () -> Unit
                TopAppBar(
                    title = { TitleContent(topic, 4)() },
                    navigationIcon = { NavigationIconContent(onBack, 16)() }
                )
            }
            5 -> {
                val controller = first as ScreenController
                // The handler is keyed on controller only, so a different second value reuses the
                // earlier HomeAction.
                val onClick = remember(controller) { HomeAction(12, controller, second as State<*>) }
                TextButton(onClick = onClick, content = ButtonTexts.label)
            }
            6 -> {
                val phrase = second as Phrase
                val partOne = phrase.partOne()
                val partTwo = phrase.partTwo()
                // first is the template; both phrase parts are recomputed on every recomposition.
                Text(Templates.fill(first as String, partOne, partTwo))
            }
            7 -> {
                val item = first as Item
                // The check is exact and case-sensitive: "en" picks englishName, while any other
                // value, including "EN", picks localName.
                val text = item.icon() + " " + (if ((second as String) == "en") item.englishName() else item.localName())
                val style = MaterialTheme.typography.labelSmall
                val color = MaterialTheme.colorScheme.onTertiaryContainer
                Text(
                    text,
                    modifier = Modifier.padding(8.dp, 4.dp),
                    color = color,
                    style = style
                )
            }
            8 -> {
                val label = first as Label
                // The label name is resolved for the language code held in second.
                val name = label.name(second as String)
                Text(label.icon + " " + name)
            }
            else -> {
                val label = first as Label
                val onBack = second as () -> Unit
                TopAppBar(
                    title = { TitleContent(label, 6)() },
                    navigationIcon = { NavigationIconContent(onBack, 22)() }
                )
            }
        }
    }
}
