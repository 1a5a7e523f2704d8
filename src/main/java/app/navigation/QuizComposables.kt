/*
 * QuizComposables is a single three-argument function object that stands in for one of thirteen
 * composable content bodies, and invoke picks the body by switching on kind. The captured value is
 * cast to whatever type the chosen body expects, such as a NavHostController, PagerState,
 * QuizState, Lesson, Painter or RoundInfo, and a wrong type throws ClassCastException. The bodies
 * shown here take a scope or padding as o1, the Composer as o2 and a changed bitmask as o3, and
 * first decide whether they can skip. When they can't, they drive the Composer directly. For each
 * layout node they start a reusable node, create or reuse it, set the measure policy, the
 * composition locals, the key hash and the modifier, emit children, and end the node, with every
 * group balanced along the way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.navigation

import ai.zalvevan.data.api.LeaderboardEntryDto
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.CardColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.blocks.BlockContents
import app.blocks.BlockSingletons
import app.cards.CardContents
import app.info.InfoActions
import app.info.InfoSingletons
import app.locale.getLanguageCode
import app.ui.render
import app.ui.screens.showDifficultyBadge
import material.Card
import material.Icon
import material.Text
import material.cardColors
import material.cardElevation
import quiz3.AdaptiveQuizUiState
import app.lessons.Lesson
import app.lessons.LessonCatalog
import app.reminders.ReminderSingletons
import app.results.ColorResult
import quiz.rounds.RoundInfo
import quiz.rounds.RoundType
import quiz2.QuizActions
import quiz2.QuizState

// Composable content bodies, selected by [kind]; [value] is the captured argument.
class QuizComposables(
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Body for kind 8: a vertically scrolling column with a title, a subtitle, one clickable card
     * per entry in LessonCatalog.lessons and a footer card. value must be a Function1 callback,
     * and it is cast again for every lesson. A wrong type therefore throws on the first lesson. It
     * does not throw if the catalog is empty.
     */
    private fun drawLessonList(o1: Any?, o2: Any?, o3: Any?): Any {
        val padding = o1 as PaddingValues
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // Skip test. When the low bits (changed and 6) are zero, they are filled from
        // composer.changed(padding): 2 if it returns false, 4 if true. For example, changed = 16 with changed
        // false gives 18, and 18 and 0x13 = 18, so the body is skipped when composer.skipping is true.
        // With composer.changed(padding) true it gives 20, and 20 and 0x13 = 16, so the body runs.
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier
            // Modifier order matters here. The padding passed in as o1 is applied before
            // verticalScroll, so it insets the scroll viewport itself. The padding added in the
            // next step comes after verticalScroll, so it pads the content and scrolls along with
            // it.
            val scrollModifier: Modifier = (Modifier.fillMaxSize().padding(padding)).verticalScroll(composer.render { rememberScrollState() })
            val spacing = 16f
            // The two positional arguments resolve to the horizontal and vertical overload: 16 dp
            // left and right, 8 dp top and bottom.
            val paddedModifier: Modifier = scrollModifier.padding(spacing.dp, 8.dp)
            val columnPolicy: MeasurePolicy = composer.render { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            val compositeKeyHash = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            // materialize resolves any composed modifier elements against this composer before the
            // result is stored on the node further down.
            val materialized: Modifier = composer.materialize(paddedModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // Every composer.startReusableNode() in this file is closed later by composer.endNode(). Every
            // composer.startReplaceGroup(key) is closed by composer.endReplaceGroup(). Dropping or reordering one leaves
            // the groups unbalanced for the rest of the body.
            composer.startReusableNode()
            // The node is created only when the composer is inserting, which is the first time
            // this position is composed. On recomposition the existing node is reused, so its
            // state survives.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // The measure policy and the resolved locals are written through Updater, which
            // applies a value only when it differs from the one stored for this node.
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when composer.inserting is set or the stored composer.rememberedValue()
            // differs from composer.compoundKeyHash. Otherwise the existing value is left as is.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The title and subtitle come from string resources by numeric id. The same id gives
            // the same text for a given locale.
            val title = composer.render { stringResource(2131427669) }
            val typographyLocal: CompositionLocal<*> = LocalTypography
            // Typography is read by consuming LocalTypography from the current composition, so a
            // theme further up the tree decides headlineSmall here.
            val titleStyle: TextStyle = (composer.consume(typographyLocal) as Typography).headlineSmall
            // FontWeight.Bold is passed separately, so it overrides the weight that headlineSmall
            // carries.
            Text(title, null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502)
            val subtitle = composer.render { stringResource(2131427670) }
            val subtitleStyle: TextStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
            // The subtitle color is read from LocalColorScheme, so it follows the theme's
            // onSurfaceVariant.
            Text(subtitle, null, composer.consume(LocalColorScheme).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65530)
            composer.render { Spacer(modifierCompanion.height(spacing.dp)) }
            composer.startReplaceGroup(-377940462)
            // This outer replace group wraps the whole loop. A change in the number of lessons
            // then stays inside this group and does not move the slots of the spacer and footer
            // that follow.
            LessonCatalog.lessons.forEachIndexed { index, lesson ->
                composer.startReplaceGroup(-1421694631)
                val onLessonClick = value as Function1<*, *>
                // The non-short-circuit or makes both changed calls run on every pass. Each call
                // records its argument in the composer's slots, so skipping the second call when
                // the first returns true would shift the slots read later.
                val invalid = composer.changed(onLessonClick) or composer.changedInstance(lesson)
                var onClick = composer.rememberedValue()
                // A new ClickAction is built only when the callback or the lesson reported a
                // change, or when the slot holds Composer.Empty. Otherwise the instance read from
                // composer.rememberedValue() is reused, so the card gets the same object on each pass.
                if (invalid || onClick === Composer.Empty) {
                    onClick = ClickAction(10, onLessonClick, lesson)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<*>
                composer.endReplaceGroup()
                // The card content is kept across recompositions by rememberComposableLambda under
                // a fixed key. The lesson and its index are captured in a CardContents object.
                Card(clickAction, modifierCompanion.fillMaxWidth(), false, RoundedCornerShape(spacing.dp), null, cardElevation(62, 1),
                        composer.render { rememberComposableLambda(2005905808, true, CardContents(lesson, index, 1)) }, composer, 100663344, 212)
                composer.startReplaceGroup(-377891062)
                // The spacer goes only between cards. With three lessons, indices 0 and 1 get a 10
                // dp gap and index 2 gets none. With no lessons the loop body never runs.
                if (index < LessonCatalog.lessons.lastIndex) {
                    composer.render { Spacer(modifierCompanion.height(10.dp)) }
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            // A 24 dp gap separates the last lesson card from the footer.
            composer.render { Spacer(modifierCompanion.height(24.dp)) }
            val fullWidth: Modifier = modifierCompanion.fillMaxWidth()
            val colorSchemeLocal: CompositionLocal<*> = LocalColorScheme
            // The footer card colors come from the theme's primaryContainer and
            // onPrimaryContainer. Both are read from the same LocalColorScheme.
            val cardColors: CardColors = cardColors((composer.consume(colorSchemeLocal) as ColorScheme).primaryContainer, (composer.consume(colorSchemeLocal) as ColorScheme).onPrimaryContainer, composer, 0, 12)
            // The footer card has no click callback. Its content is the shared
            // BlockSingletons.footerContent.
            Card(fullWidth, RoundedCornerShape(12f.dp), cardColors, null, null, BlockSingletons.footerContent, composer, 196614, 24)
            // Closes the column node started above. Every child emitted since then belongs to that
            // column.
            composer.endNode()
        }
        return Unit
    }

    /**
     * Body for kind 10: shows the Int held in value as a signed number. For example, 3 becomes
     * "+3", 0 becomes "+0" and -2 becomes "-2", because toString already includes the minus sign.
     */
    private fun drawScoreBadge(o1: Any?, o2: Any?, o3: Any?): Any {
        val badgeScope = o1 as RowScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // The body is skipped only when bit 16 is set and bit 1 is clear, and composer.skipping is
        // true. For example, changed = 16 may skip, but changed = 17 gives 17 and 0x11 = 17, so
        // the body always runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val delta = value as Int
            Text(if (delta >= 0) "+$delta" else delta.toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 131070)
        }
        return Unit
    }

    /**
     * Body for kind 11: a button label from an AdaptiveQuizUiState that picks one string while
     * more rounds follow and another on the last round. With 5 rounds, currentIndex 0 to 3 picks
     * the first string and 4 picks the second. With no rounds, size - 1 is -1, so index 0 picks
     * the second string.
     */
    private fun drawNextOrFinishLabel(o1: Any?, o2: Any?, o3: Any?): Any {
        val buttonScope = o1 as RowScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = value as AdaptiveQuizUiState
            val label: String
            if (state.currentIndex < state.rounds.size - 1) {
                // Each branch opens its own replace group with a distinct key. Switching between
                // them replaces the label's slots instead of misreading them.
                composer.startReplaceGroup(-416226411)
                label = composer.render { stringResource(2131427382) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-416223530)
                label = composer.render { stringResource(2131427388) }
                composer.endReplaceGroup()
            }
            Text(label, null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
        }
        return Unit
    }

    /**
     * Dispatches on kind. Values 0 to 11 have their own branch, and any other value, including a
     * negative one, falls to the final branch that draws a RoundInfo row. The branches written out
     * here return Unit.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifierCompanion = Modifier
        when (kind) {
            0 -> {
                val innerPadding = o1 as PaddingValues
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the padding from o1 is applied. The navigation host gets no size
                    // modifier here.
                    val paddedModifier: Modifier = modifierCompanion.padding(innerPadding)
                    // value must be a NavHostController. It is drawn with only the caller's padding applied.
                    composer.render { AppNavHost(value as NavHostController, paddedModifier) }
                }
                return Unit
            }
            1 -> {
                val buttonScope = o1 as RowScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label: String
                    // A currentPage below 2 picks the first label. 2 or more picks the second.
                    if ((value as PagerState).currentPage < 2) {
                        composer.startReplaceGroup(-687090678)
                        label = composer.render { stringResource(2131427582) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-686997213)
                        label = composer.render { stringResource(2131427576) }
                        composer.endReplaceGroup()
                    }
                    // The label is followed by a 6 dp gap and an 18 dp forward arrow. The
                    // AutoMirrored icon flips direction in right-to-left layouts.
                    Text(label, null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                    composer.render { Spacer(Modifier.width(6.dp)) }
                    val arrowForward = Icons.AutoMirrored.Filled.ArrowForward
                    Icon(arrowForward, null, modifierCompanion.size(18.dp), 0L, composer, 432, 8)
                }
                return Unit
            }
            // Kinds 2, 5 and 6 pass value as an explicit first argument. Kinds 8, 10 and 11 call
            // helpers that read the value field themselves.
            2 -> return drawPremiumInfo(value, o1, o2, o3)
            3 -> {
                val buttonScope = o1 as RowScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = value as QuizState
                    val label: String
                    // With 10 questions, currentIndex 0 to 8 picks the first label and 9 picks the
                    // second. An empty question list makes size - 1 equal -1, so the second label
                    // is picked.
                    if (state.currentIndex < state.questions.size - 1) {
                        composer.startReplaceGroup(-161344797)
                        label = composer.render { stringResource(2131427633) }
                    } else {
                        composer.startReplaceGroup(-161343233)
                        label = composer.render { stringResource(2131427632) }
                    }
                    // One endReplaceGroup() closes whichever replace group the branch above opened. Both branches
                    // must open exactly one.
                    composer.endReplaceGroup()
                    Text(label, null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                }
                return Unit
            }
            4 -> {
                val buttonScope = o1 as RowScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val result = value as ColorResult
                    // The symbol and label are joined with one space, and the text fills the full
                    // width of the row scope it is placed in.
                    Text("${result.symbol} ${result.label}", modifierCompanion.fillMaxWidth(), 0L, 0L, FontWeight.SemiBold,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 196656, 0, 131036)
                }
                return Unit
            }
            5 -> return drawLeaderboardRow(value, o1, o2, o3)
            6 -> return drawPermissionCard(value, o1, o2, o3)
            // Body for kind 7: the same scrolling, padded column as the lesson list, filled with
            // one card per block of the Lesson held in value.
            7 -> {
                val padding = o1 as PaddingValues
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scrollModifier: Modifier = (Modifier.fillMaxSize().padding(padding)).verticalScroll(composer.render { rememberScrollState() })
                    val spacing = 16f
                    val paddedModifier: Modifier = scrollModifier.padding(spacing.dp, 8.dp)
                    val columnPolicy: MeasurePolicy = composer.render { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(paddedModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(383057076)
                    // value must be a Lesson. Its blocks are read once and used for both the loop
                    // and the lastIndex check.
                    val blocks = (value as Lesson).blocks
                    blocks.forEachIndexed { index, block ->
                        Card(modifierCompanion.fillMaxWidth(), RoundedCornerShape(spacing.dp), null,
                                cardElevation(62, 1), null, composer.render { rememberComposableLambda(191873787, true, BlockContents(block, 1)) }, composer, 196614, 20)
                        composer.startReplaceGroup(383124704)
                        // Cards are separated by 12 dp gaps, and none follows the last one. An
                        // empty block list still emits the empty column node.
                        if (index < blocks.lastIndex) {
                            composer.render { Spacer(modifierCompanion.height(12.dp)) }
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }
            8 -> return drawLessonList(o1, o2, o3)
            // Body for kind 9: a full-size box with a three-color gradient background and a 180 dp
            // image in its top-start corner.
            9 -> {
                val cardScope = o1 as ColumnScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val colors = listOf(
                        Color(4282090230L),
                        Color(4284704497L),
                        Color(4287323382L),
                    )
                    // An end point of Offset.Infinite stretches the gradient to the far corner of
                    // the drawn area, so it runs diagonally from top-left to bottom-right whatever
                    // the box size.
                    val background: Modifier = fillMaxSize.background(Brush.linearGradient(colors, Offset.Zero, Offset.Infinite))
                    // TopStart alignment with propagateMinConstraints false lets the image keep
                    // its own 180 dp size, so it does not stretch to the box.
                    val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(background)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val sizeModifier: Modifier = modifierCompanion.size(180.dp)
                    // value must be an Painter.
                    composer.render { Image(value as Painter, null, sizeModifier) }
                    composer.endNode()
                }
                return Unit
            }
            10 -> return drawScoreBadge(o1, o2, o3)
            11 -> return drawNextOrFinishLabel(o1, o2, o3)
            else -> {
                // Default body: a RoundInfo row holding an icon, a gap and a weighted column. The
                // column holds a title row (title, optional star, difficulty badge), the
                // description and a summary line. value must be a RoundInfo.
                val cardScope = o1 as ColumnScope
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier: Modifier = modifierCompanion.padding(16.dp)
                    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                    val horizontalArrangement: Arrangement.Horizontal = Arrangement.Start
                    val rowPolicy: MeasurePolicy = composer.render { rowMeasurePolicy(horizontalArrangement, centerVertically) }
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(rowModifier)
                    // The same node constructor is used for the outer row, the weighted column and
                    // the title row. Only their policies and modifiers differ.
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The setter keys are stored in locals so the two nested nodes below can reuse
                    // them.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    val round = value as RoundInfo
                    val icon = round.icon
                    val iconStyle: TextStyle = composer.render { MaterialTheme.typography }.headlineMedium
                    // An alpha of 1.0 leaves the icon text fully opaque.
                    Text(icon, modifierCompanion.alpha(1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, iconStyle, composer, 0, 0, 65532)
                    composer.render { Spacer(Modifier.width(14.dp)) }
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // A weight of 1 with fill true makes the column take all the width left after
                    // the icon and the 14 dp gap, so long titles wrap instead of pushing past the
                    // row.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val columnPolicy: MeasurePolicy = composer.render { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier: Modifier = composer.materialize(weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    val titleRowPolicy: MeasurePolicy = composer.render { rowMeasurePolicy(horizontalArrangement, centerVertically) }
                    val titleRowKeyHash = composer.compoundKeyHash
                    val titleRowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    // The title row materializes a bare Modifier, so it carries no padding or size
                    // of its own.
                    val titleRowModifier: Modifier = composer.materialize(modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(titleRowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != titleRowKeyHash) {
                        composer.updateRememberedValue(titleRowKeyHash)
                        composer.apply(titleRowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowModifier, setModifier)
                    // The title and the description are both looked up with the code returned by
                    // getLanguageCode(), read separately for each.
                    Text(round.title(getLanguageCode()), null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608,
                            0, 131038)
                    // This group wraps the featured branch, so the star and its 6 dp gap can come
                    // and go without shifting the slots of the badge that follows.
                    composer.startReplaceGroup(-1564220008)
                    val featured = round.featured
                    if (featured) {
                        composer.render { Spacer(Modifier.width(6.dp)) }
                        composer.startReplaceGroup(-1245866425)
                        Text("\u2b50", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, composer.render { MaterialTheme.typography }.labelMedium, composer, 6, 0,
                                65534)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    // The difficulty badge is the last child of the title row, placed after the
                    // title and the optional star.
                    showDifficultyBadge(round.level, composer, 0)
                    // Closes the title row, so the description and the summary stack below it
                    // inside the weighted column.
                    composer.endNode()
                    val description = round.description(getLanguageCode())
                    val descriptionStyle: TextStyle = composer.render { MaterialTheme.typography }.bodySmall
                    Text(description, null, composer.render { MaterialTheme.colorScheme }.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 65530)
                    composer.render { Spacer(modifierCompanion.height(4.dp)) }
                    val summary: String
                    // An ADAPTIVE_QUIZ round shows a fixed string. Any other type formats its item
                    // count into one of two strings, chosen by featured. For example, a featured
                    // round with 8 items calls the first formatted resource with 8.
                    if (round.type == RoundType.ADAPTIVE_QUIZ) {
                        composer.startReplaceGroup(319845560)
                        summary = composer.render { stringResource(2131427390) }
                        composer.endReplaceGroup()
                    } else {
                        val items = round.items
                        if (featured) {
                            composer.startReplaceGroup(319965592)
                            // Two nested groups are opened here and closed in reverse order just
                            // below. Removing one startReplaceGroup requires removing its matching endReplaceGroup().
                            composer.startReplaceGroup(-682411151)
                            summary = composer.render { stringResource(2131427399, items.size) }
                            composer.endReplaceGroup()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(320187273)
                            summary = composer.render { stringResource(2131427400, items.size) }
                            composer.endReplaceGroup()
                        }
                    }
                    val summaryStyle: TextStyle = composer.render { MaterialTheme.typography }.labelSmall
                    // The primary color read is wrapped in its own replace group with a fixed key,
                    // and the summary is drawn in that color.
                    composer.startReplaceGroup(-682398668)
                    val summaryColor = composer.render { MaterialTheme.colorScheme }.primary
                    composer.endReplaceGroup()
                    Text(summary, null, summaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 65530)
                    // The first endNode() closes the weighted column and the second closes the outer
                    // row, in that order.
                    composer.endNode()
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
