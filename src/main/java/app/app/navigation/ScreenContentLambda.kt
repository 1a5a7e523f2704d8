/*
 * Draws several Compose screen fragments through one three-argument function: a layout scope, the
 * Composer and a boxed flags value. The `kind` fixed at construction picks the fragment, and
 * `state` and `payload` carry its data, cast to whatever type that branch expects. A branch that
 * draws inline first tests the flags and may skip to the group end. Otherwise it builds layout
 * nodes by hand through startReusableNode, createNode or useNode, the Updater setters and endNode,
 * and these calls must stay balanced in order. Callbacks and small lambdas are cached in
 * remembered slots inside replace groups and rebuilt only when their inputs change. Kinds 3, 4, 5,
 * 7 and 10 hand off to other functions with the same arguments, and kinds 8 and 9 go to the
 * private card renderers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.navigation

import about.AboutSingletons
import ai.zalvevan.data.api.KiScoreQuestionDto
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import app.ui.render
import audience.Audience
import audience.AudienceLocals
import callbacks.AnimatableLambda
import callbacks.IntStateLambda
import cards.TopicCards
import common.StateLambda
import composables.StateContentLambda
import dashboard.CheckInEffect
import dashboard.DailyItem
import dashboard.DashboardUiState
import dashboard.DashboardViewModel
import home.AudienceOption
import home.AudienceOptionContent
import home.HomeSingletons
import kotlin.collections.throwCountOverflow
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import material.Button
import material.LinearProgressIndicator
import material.NavigationBarItem
import material.Text
import quiz.QuizUiState
import settings.SettingsSingletons
import settings.TopicRowContent
import skills.SkillLists
import topics.Topic
import topics.TopicItem
import topics.Topics

/**
 * `kind` selects the branch in invoke, and any value other than 0 through 10 falls to the last
 * branch. `state` and `payload` are stored as given and cast only when drawn. A kind paired with
 * the wrong types therefore fails with ClassCastException when that branch composes, not at
 * construction.
 */
class ScreenContentLambda(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val payload: Any?
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Expects state to be a MutableState<Any?> whose value is a DashboardUiState, and payload to be a
     * DashboardViewModel. Either mismatch throws ClassCastException partway through rendering.
     */
    private fun renderScoreCard(cardScope: Any?, composerArg: Any?, flags: Any?): Unit {
        // The receiver must be a ColumnScope, so this renderer can only be invoked from a column
        // content slot; any other receiver throws here.
        val scope = cardScope as ColumnScope
        val composer = composerArg as Composer
        // The flags arrive boxed, and toInt gives the bit set that the skip test reads.
        val intValue = (flags as Number).toInt()
        // 0x11 keeps bits 0 and 4. The value 16 means bit 4 is set and bit 0 is clear. Only then,
        // and only if composer.skipping is true, does composer.skipToGroupEnd() replace the whole card body.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The 14dp value pads the whole card and is reused as the horizontal padding of the
            // check-in button below.
            val cardPadding = 14f
            val paddedModifier = modifier.padding(cardPadding.dp)
            // The outer column stacks its children from the top, aligned to the start edge.
            val columnPolicy = composer.render { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            // The key hash, the current locals and the materialized modifier are read before
            // startReusableNode, so they describe the position of the node about to be emitted.
            val columnKey = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(paddedModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // A new layout node is created only while inserting for the first time. On
            // recomposition the existing node is reused, and the setters below update it in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set applies a value only on insert or when it differs from the last value
            // applied, so an unchanged policy costs no node update.
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash goes through the same compare-then-apply step as Updater.set,
            // written out inline.
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                composer.updateRememberedValue(columnKey)
                composer.apply(columnKey, setCompositeKey)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // Start arrangement with vertical centring is shared by both rows of the card.
            val verticalAlignment = Alignment.CenterVertically
            val horizontalArrangement = Arrangement.Start
            val rowPolicy = composer.render { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            // The rows use the bare Modifier, so all padding comes from the outer column.
            val rowModifier = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                composer.updateRememberedValue(rowKey)
                composer.apply(rowKey, setCompositeKey)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            // Every later uiState.value read goes through this MutableState, so changes to the
            // dashboard state invalidate this scope.
            val uiState = state as MutableState<Any?>
            // The title text is formatted with the current level converted to a string.
            val titleText = composer.render { stringResource(2131427411, (uiState.value as DashboardUiState).level.toString()) }
            val bold = FontWeight.Bold
            val typographyLocal = LocalTypography
            Text(titleText, null, 0L, 0L, bold, 0L, null, 0L,
                0, false, 0,
                0, composer.consume(typographyLocal).titleMedium, composer, 196608, 0, 65502
            )
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // A weight of 1 makes this spacer take all leftover row width, which pushes the streak
            // badge to the end of the row.
            composer.render { Spacer(LayoutWeightElement(1.0f, true)) }
            // The badge is formatted with the streak count and drawn in the primary colour.
            val badgeText = composer.render { stringResource(2131427430, (uiState.value as DashboardUiState).streak.toString()) }
            val labelStyle = composer.consume(typographyLocal).labelLarge
            Text(badgeText, null, composer.consume(LocalColorScheme).primary, 0L, null, 0L, null, 0L,
                0, false, 0, 0, labelStyle, composer, 0, 0, 65530
            )
            // This closes the first row. The outer column node stays open until the final endNode.
            composer.endNode()
            val gap = 4f
            composer.render { Spacer(modifier.height(gap.dp)) }
            // The replace group gives the remembered progress supplier a fixed slot position
            // inside the card.
            composer.startReplaceGroup(670812661)
            val stateChanged = composer.changed(uiState)
            var progressSlot = composer.rememberedValue()
            val empty = Composer.Empty
            // The supplier is rebuilt only on first composition or when a different uiState object
            // is passed. The indicator receives a function instead of a number, so the progress
            // value is read when the indicator asks for it.
            if (stateChanged || progressSlot == empty) {
                progressSlot = StateLambda(13, uiState)
                composer.updateRememberedValue(progressSlot)
            }
            val progress = progressSlot as () -> Float
            composer.endReplaceGroup()
            // The progress bar is stretched to the full card width inside the padding.
            LinearProgressIndicator(progress, modifier.fillMaxWidth(), 0L, 0L, 0, 0.0f, null, composer, 48, 124)
            val sectionGap = 6f
            composer.render { Spacer(modifier.height(sectionGap.dp)) }
            // The second row reuses the start-aligned, vertically centred layout of the first row.
            val secondRowPolicy = composer.render { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
            val secondRowKey = composer.compoundKeyHash
            val secondRowLocals = composer.currentCompositionLocalMap
            val secondRowModifier = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(secondRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(secondRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != secondRowKey) {
                composer.updateRememberedValue(secondRowKey)
                composer.apply(secondRowKey, setCompositeKey)
            }
            Updater<ComposeUiNode>(composer).set(secondRowModifier, setModifier)
            // The XP text is formatted with xpIntoLevel as a string and styled bodySmall.
            Text(
                composer.render { stringResource(2131427428, (uiState.value as DashboardUiState).xpIntoLevel.toString()) }, null, 0L, 0L,
                null, 0L, null, 0L, 0, false, 0, 0, composer.consume(typographyLocal).bodySmall, composer, 0, 0, 65534
            )
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // This weighted spacer pushes the check-in button to the end of the second row.
            composer.render { Spacer(LayoutWeightElement(1.0f, true)) }
            composer.startReplaceGroup(1229454343)
            // Kept without any keys: the first Animatable(1.0f) instance is reused for the card's
            // lifetime. Both CheckInEffect and the layer block below hold it, so replacing it here
            // would split them onto different instances.
            var scaleSlot = composer.rememberedValue()
            if (scaleSlot == empty) {
                scaleSlot = Animatable(1.0f)
                composer.updateRememberedValue(scaleSlot)
            }
            val scale = scaleSlot as Animatable<Float, AnimationVector1D>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1229456541)
            // The checked-in flag is remembered without keys. It is seeded from uiState.checkedIn
            // only on first composition, so a later change to uiState does not reset it here. This
            // holder is handed to CheckInEffect.
            var checkedInSlot = composer.rememberedValue()
            if (checkedInSlot == empty) {
                checkedInSlot = mutableStateOf((uiState.value as DashboardUiState).checkedIn, structuralEqualityPolicy())
                composer.updateRememberedValue(checkedInSlot)
            }
            val checkedInState = checkedInSlot as MutableState<Any?>
            composer.endReplaceGroup()
            // The content resolver comes from the current Context, and a different instance forces
            // the effect object below to be rebuilt.
            val contentResolver = composer.consume(LocalContext)
                .contentResolver
            // This value becomes the LaunchedEffect key. When it changes, the running coroutine is
            // cancelled and the effect block starts again.
            val checkedInKey = (uiState.value as DashboardUiState).checkedIn
            composer.startReplaceGroup(1229462958)
            // The effect object is rebuilt when uiState, the content resolver or scale changes, so
            // a rebuilt effect never keeps a stale resolver or scale. The block is then passed to
            // LaunchedEffect with checkedIn as the key, so flipping checkedIn alone does not rebuild the
            // object.
            val effectChanged = composer.changed(uiState) or composer.changedInstance(contentResolver) or composer.changedInstance(scale)
            var effectSlot = composer.rememberedValue()
            if (effectChanged || effectSlot == empty) {
                val effect = CheckInEffect(checkedInState, contentResolver, scale, uiState, null)
                composer.updateRememberedValue(effect)
                effectSlot = effect
            }
            // The remembered CheckInEffect object is then used as the suspend block launched by
            // LaunchedEffect.
            val effectBlock = effectSlot as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            composer.render { LaunchedEffect(checkedInKey, effectBlock as suspend CoroutineScope.() -> Unit) }
            composer.startReplaceGroup(1229487868)
            // The payload must be a DashboardViewModel, or this cast throws during composition.
            val viewModel = payload as DashboardViewModel
            val viewModelChanged = composer.changedInstance(viewModel)
            var checkInSlot = composer.rememberedValue()
            // The bound dailyCheckIn reference is remembered, so the Button receives the same
            // onClick object across recompositions until a different view model instance arrives.
            if (viewModelChanged || checkInSlot == empty) {
                checkInSlot = viewModel::dailyCheckIn
                composer.updateRememberedValue(checkInSlot)
            }
            val checkIn = checkInSlot as KFunction<*>
            composer.endReplaceGroup()
            // The button is enabled only while the state reports that the user has not checked in.
            val enabled = !(uiState.value as DashboardUiState).checkedIn
            // The button padding is 14dp on the sides and 4dp on the top and bottom, taken from
            // cardPadding and gap.
            val buttonPadding = PaddingValues(cardPadding.dp, gap.dp, cardPadding.dp, gap.dp)
            // A provided value that is not an Audience throws here. Any audience other than
            // SENIORS gets the 48dp minimum height.
            val audience = composer.consume(AudienceLocals.LocalAudience) as Audience
            // Seniors get a taller check-in button
            val buttonModifier = modifier.heightIn(min = (if (audience == Audience.SENIORS) 56f else 48f).dp)
            composer.startReplaceGroup(1229497207)
            val scaleChanged = composer.changedInstance(scale)
            var layerSlot = composer.rememberedValue()
            // The graphics-layer block wraps the shared scale Animatable and is rebuilt only when
            // a different Animatable instance is seen.
            if (scaleChanged || layerSlot == empty) {
                layerSlot = AnimatableLambda(scale, 9)
                composer.updateRememberedValue(layerSlot)
            }
            val layerBlock = layerSlot as (Any?) -> Unit
            composer.endReplaceGroup()
            // graphicsLayer changes how the button is drawn, not its measured size. The minimum
            // height set before it still decides layout.
            val scaledModifier = buttonModifier.graphicsLayer(layerBlock)
            // The button content is built from uiState by StateContentLambda and wrapped in
            // rememberComposableLambda under a fixed key, so the content lambda stays stable
            // across recompositions.
            Button(checkIn as () -> Unit, scaledModifier, enabled, null, null, null, null, buttonPadding,
                composer.render { rememberComposableLambda(-201420433, true, StateContentLambda(10, uiState)) }, composer,
                817889280, 376)
            // This closes the second row. The outer column is still open for the task summary.
            composer.endNode()
            // The task summary sits in its own replace group, so its presence or absence does not
            // shift the slots of content around it.
            composer.startReplaceGroup(670891008)
            // The summary is drawn only when there is at least one task.
            if (!(uiState.value as DashboardUiState).tasks.isEmpty()) {
                composer.render { Spacer(modifier.height(sectionGap.dp)) }
                val tasks = (uiState.value as DashboardUiState).tasks
                var doneCount: Int
                if (tasks.isEmpty()) {
                    doneCount = 0
                } else {
                    // The loop counts tasks whose done flag is true. For example, tasks marked
                    // done, not done and done give a doneCount of 2.
                    val iterator = tasks.iterator()
                    doneCount = 0
                    while (iterator.hasNext()) {
                        // doneCount can only turn negative by wrapping past Int.MAX_VALUE done
                        // tasks. In that case throwCountOverflow() runs and a NullPointerException is
                        // thrown instead of showing a wrong count.
                        if (iterator.next().done && ++doneCount < 0) {
                            throwCountOverflow()
                            throw NullPointerException()
                        }
                    }
                }
                val progressText: String
                // If all tasks are done, for example 3 of 3, the fixed all-done string is used.
                // With 2 of 3, the formatted string receives 2 and 3. Each branch has its own
                // group key, so switching between them replaces the group instead of misreading
                // the other branch's slots.
                if (doneCount == (uiState.value as DashboardUiState).tasks.size) {
                    composer.startReplaceGroup(670898909)
                    progressText = composer.render { stringResource(2131427414) }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(670902323)
                    progressText = composer.render { stringResource(2131427413, doneCount, (uiState.value as DashboardUiState).tasks.size) }
                    composer.endReplaceGroup()
                }
                // The summary is drawn small, in the onSurfaceVariant colour.
                val summaryStyle = composer.consume(LocalTypography).labelSmall
                Text(progressText, null, composer.consume(LocalColorScheme).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    summaryStyle, composer, 0, 0, 65530)
            }
            composer.endReplaceGroup()
            // This final endNode closes the outer column opened at the top of the card.
            composer.endNode()
        }
        return Unit
    }

    /**
     * payload may be null or a DailyItem. state must be a MutableState<Any?> holding a DashboardUiState.
     */
    private fun renderInfoCard(cardScope: Any?, composerArg: Any?, flags: Any?): Unit {
        // As in the score card, the receiver must be a ColumnScope.
        val scope = cardScope as ColumnScope
        val composer = composerArg as Composer
        val intValue = (flags as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The info card uses 16dp of padding around its outer column.
            val paddedModifier = modifier.padding(16.dp)
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            // The same top arrangement and start alignment are reused below for the inner text
            // column.
            val columnPolicy = composer.render { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
            val columnKey = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(paddedModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                composer.updateRememberedValue(columnKey)
                composer.apply(columnKey, setCompositeKey)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            val verticalAlignment = Alignment.CenterVertically
            // The header row lays out the glyph, a gap, the text column and the action label from
            // the start edge, centred vertically.
            val rowPolicy = composer.render { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                composer.updateRememberedValue(rowKey)
                composer.apply(rowKey, setCompositeKey)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            val typographyLocal = LocalTypography
            // A fixed leading glyph is drawn in titleLarge style.
            Text("\ud83d\udcd6", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                composer.consume(typographyLocal).titleLarge, composer, 6, 0, 65534)
            val gap = 10f
            // The 10dp gap separates the glyph from the text. The same value is used for the
            // spacer under the header row.
            composer.render { Spacer(Modifier.width(gap.dp)) }
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // A weight of 1 lets the inner text column take all width between the glyph and the
            // action label.
            val element = LayoutWeightElement(1.0f, true)
            val innerPolicy = composer.render { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
            val innerKey = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            // The inner column is materialized with only the weight element, so it carries no
            // padding of its own.
            val innerModifier = composer.materialize(element)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerKey) {
                composer.updateRememberedValue(innerKey)
                composer.apply(innerKey, setCompositeKey)
            }
            Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
            // A null payload is accepted and selects the fallback heading, body and action label
            // below.
            val dailyItem = payload as DailyItem?
            val title: String?
            if (dailyItem != null) {
                title = dailyItem.title
            } else {
                title = null
            }
            composer.startReplaceGroup(-1400593113)
            // The fallback string is looked up only when the title is null, whether because there
            // is no daily item or because its title is null. When a title exists, the group stays
            // empty.
            val heading = title ?: composer.render { stringResource(2131427410) }
            composer.endReplaceGroup()
            Text(heading, null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0,
                composer.consume(typographyLocal).titleMedium, composer, 196608, 0, 65502)
            val uiState = state as MutableState<Any?>
            val bodyText: String
            // With a daily item, the body combines its topic with topicDetail. Without one, it
            // uses the state's defaultTopic with the same topicDetail.
            if (dailyItem != null) {
                composer.startReplaceGroup(-1400583552)
                bodyText = composer.render { stringResource(2131427409, dailyItem.topic, (uiState.value as DashboardUiState).topicDetail) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1400579741)
                bodyText = composer.render { stringResource(2131427408, (uiState.value as DashboardUiState).defaultTopic,
                        (uiState.value as DashboardUiState).topicDetail) }
                composer.endReplaceGroup()
            }
            val bodyStyle = composer.consume(typographyLocal).bodySmall
            val colorSchemeLocal = LocalColorScheme
            Text(bodyText, null, composer.consume(colorSchemeLocal).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                bodyStyle, composer, 0, 0, 65530)
            // This closes the inner text column. The action label below is still a child of the
            // header row.
            composer.endNode()
            val labelId: Int
            // Each branch opens its own group key. The single composer.endReplaceGroup() below closes
            // whichever branch ran.
            if (dailyItem != null) {
                composer.startReplaceGroup(1229583932)
                labelId = 2131427407
            } else {
                composer.startReplaceGroup(1229585653)
                labelId = 2131427406
            }
            // The label is looked up inside whichever branch group was opened above, before that
            // group is closed.
            val actionLabel = composer.render { stringResource(labelId) }
            composer.endReplaceGroup()
            val semiBold = FontWeight.SemiBold
            val labelStyle = composer.consume(typographyLocal).labelLarge
            // The action label is drawn semi-bold in the primary colour at the end of the row.
            Text(actionLabel, null, composer.consume(colorSchemeLocal).primary, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0,
                labelStyle, composer, 196608, 0, 65498)
            // This closes the header row. The progress bar below belongs to the outer column.
            composer.endNode()
            composer.render { Spacer(modifier.height(gap.dp)) }
            composer.startReplaceGroup(670980136)
            val stateChanged = composer.changed(uiState)
            var progressSlot = composer.rememberedValue()
            // As in the score card, the progress supplier is rebuilt only on first composition or
            // when a different uiState object is passed. Here it is made with StateLambda kind 14.
            if (stateChanged || progressSlot == Composer.Empty) {
                progressSlot = StateLambda(14, uiState)
                composer.updateRememberedValue(progressSlot)
            }
            val progress = progressSlot as () -> Float
            composer.endReplaceGroup()
            LinearProgressIndicator(progress, modifier.fillMaxWidth(), 0L, 0L, 0, 0.0f, null,
                composer, 48, 124)
            // This final endNode closes the outer column of the info card.
            composer.endNode()
        }
        return Unit
    }

    override fun invoke(obj1: Any?, obj2: Any?, obj3: Any?): Unit {
        // Composer.Empty is the sentinel that rememberedValue returns for a slot that has not been
        // written yet. It marks first composition in the remember checks of kinds 0 and 6.
        val empty = Composer.Empty
        val modifier = Modifier
        when (kind) {
            0 -> {
                // Kind 0 draws navigation bar items into a row. It alone derives missing change
                // bits for its scope before the skip test.
                val rowScope = obj1 as RowScope
                val composer = obj2 as Composer
                var intValue = (obj3 as Number).toInt()
                // When neither bit 1 nor bit 2 is set, one is derived here. For example, flags 0
                // become 4 if composer.changed(rowScope) is true, otherwise 2. Flags that already carry
                // bit 1 or 2 pass through unchanged.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(rowScope)) 4 else 2)
                }
                // 0x13 keeps bits 0, 1 and 4, and 18 is bits 1 and 4. So the body can be replaced
                // by composer.skipToGroupEnd() only when bit 1 was set above (the 2 case), bit 4 is set and bit
                // 0 is clear.
                if ((intValue and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One NavigationBarItem is emitted for every entry in navItems, in iteration
                    // order.
                    for (navItem in navItems) {
                        // The current destination is read from state on each pass and may be null.
                        val destination = state as NavDestination?
                        var selected = false
                        // A null destination leaves every item unselected. Otherwise an item is
                        // selected if any entry yielded by destination.hierarchy has the item's
                        // route.
                        if (destination != null) {
                            val iterator = destination.hierarchy.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().route == navItem.route) {
                                    selected = true
                                    break
                                }
                            }
                        }
                        // The same group key is opened on every pass. Items are told apart by
                        // their position in the sequence, so reordering navItems rebuilds the
                        // remembered click handlers.
                        composer.startReplaceGroup(-750279675)
                        val navController = payload as NavHostController
                        val changed = composer.changedInstance(navController) or composer.changed(navItem)
                        var onClickSlot = composer.rememberedValue()
                        // The click handler is rebuilt when the controller instance or the item
                        // changes, and otherwise reused from its slot.
                        if (changed || onClickSlot == empty) {
                            onClickSlot = DispatchThunk(0, navController, navItem)
                            composer.updateRememberedValue(onClickSlot)
                        }
                        val onClick = onClickSlot as () -> Unit
                        composer.endReplaceGroup()
                        // Only bits 1–3 of the caller's flags (mask 0xe) are forwarded, with the
                        // fixed 0x180c00 bits added. The value computed above for rowScope
                        // therefore reaches NavigationBarItem.
                        NavigationBarItem(
                            rowScope, selected, onClick,
                            composer.render { rememberComposableLambda(-196622198, true, NavItemContent(navItem, 0)) }, null, false,
                            composer.render { rememberComposableLambda(-1168647347, true, NavItemContent(navItem, 1)) },
                            false, null, composer, (intValue and 0xe) or 0x180c00
                        )
                    }
                }
                return
            }

            1 -> {
                // Kind 1 shows the state string immediately followed by the question's
                // explanation, with nothing inserted between them.
                val scope = obj1 as ColumnScope
                val composer = obj2 as Composer
                val intValue = (obj3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The prefix and explanation are joined directly. For example, "Why: " plus
                    // "It adds up" gives "Why: It adds up". A non-String state or
                    // non-KiScoreQuestionDto payload throws here.
                    val explanationText = (state as String) + (payload as KiScoreQuestionDto).explanation
                    val bodyStyle = composer.consume(LocalTypography).bodySmall
                    // The 12dp padding goes on the Text itself, since this branch opens no layout
                    // node.
                    Text(explanationText, modifier.padding(12.dp), 0L, 0L,
                        null, 0L, null, 0L, 0,
                        false, 0, 0, bodyStyle, composer, 48, 0, 65532)
                }
                return
            }

            2 -> {
                val scope = obj1 as ColumnScope
                val composer = obj2 as Composer
                val intValue = (obj3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 2 draws a padded column, centred horizontally, with a bold title taken
                    // from state and a small caption taken from payload. Both must be Strings.
                    val paddedModifier = modifier.padding(12.dp)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val columnPolicy = composer.render { columnMeasurePolicy(Arrangement.Top, horizontalAlignment) }
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        composer.updateRememberedValue(columnKey)
                        composer.apply(columnKey, setCompositeKey)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    val typographyLocal = LocalTypography
                    val titleStyle = composer.consume(typographyLocal).titleLarge
                    val bold = FontWeight.Bold
                    Text(state as String, null, 0L, 0L,
                        bold, 0L, null, 0L, 0, false,
                        0, 0, titleStyle, composer, 196608, 0, 65502)
                    val captionStyle = composer.consume(typographyLocal).labelSmall
                    val captionColor = composer.consume(LocalColorScheme).onSurfaceVariant
                    // The caption uses labelSmall in the onSurfaceVariant colour, under the
                    // titleLarge heading.
                    Text(payload as String, null, captionColor, 0L,
                        null, 0L, null, 0L, 0, false,
                        0, 0, captionStyle, composer, 0, 0, 65530)
                    composer.endNode()
                }
                return
            }

            3 -> return drawAboutPage(state, payload, obj1, obj2, obj3)

            4 -> {
                return drawTopicItems(state, payload, obj1, obj2, obj3)
            }

            5 -> {
                return drawTopicList(state, payload, obj1, obj2, obj3)
            }

            6 -> {
                val scope = obj1 as ColumnScope
                val composer = obj2 as Composer
                val intValue = (obj3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 6 draws a 16dp-padded column with a title, a fixed body text, an 8dp
                    // gap and a button.
                    val paddedModifier = modifier.padding(16.dp)
                    val columnPolicy = composer.render { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        composer.updateRememberedValue(columnKey)
                        composer.apply(columnKey, setCompositeKey)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    // The state must be a Pair. Only its first element is used, converted to a
                    // string and placed into the title.
                    val entry = state as Pair<*, *>
                    val updateTitle = composer.render { stringResource(2131427723, entry.first.toString()) }
                    val typographyLocal = LocalTypography
                    val titleStyle = composer.consume(typographyLocal).titleMedium
                    Text(updateTitle, null, 0L, 0L, FontWeight.SemiBold, 0L,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502
                    )
                    // The body line has no format arguments, so it does not depend on the pair.
                    Text(composer.render { stringResource(2131427722) }, null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, composer.consume(typographyLocal).bodyMedium, composer, 0, 0, 65534
                    )
                    composer.render { Spacer(modifier.height(8.dp)) }
                    composer.startReplaceGroup(-1895727107)
                    // The payload must be a Context, and it becomes part of the click handler's
                    // inputs.
                    val context = payload as Context
                    // The handler is rebuilt when the Context instance changes or the pair is no
                    // longer equal to the remembered one.
                    val anyChanged = composer.changedInstance(context) or composer.changed(entry)
                    var onClickSlot = composer.rememberedValue()
                    if (anyChanged || onClickSlot == empty) {
                        // DispatchThunk receives selector 11 together with the Context and the
                        // pair.
                        onClickSlot = DispatchThunk(11, context, entry)
                        composer.updateRememberedValue(onClickSlot)
                    }
                    val onClick = onClickSlot as () -> Unit
                    composer.endReplaceGroup()
                    // The button content comes from the shared HomeSingletons.buttonContent.
                    Button(onClick, null, false, null, null, null, null, null, HomeSingletons.buttonContent,
                        composer, 805306368, 510)
                    composer.endNode()
                }
                return
            }

            7 -> {
                return drawAudienceChoice(state, payload, obj1, obj2, obj3)
            }

            8 -> {
                return renderScoreCard(obj1, obj2, obj3)
            }

            9 -> {
                return renderInfoCard(obj1, obj2, obj3)
            }

            10 -> {
                return drawSkillList(state, payload, obj1, obj2, obj3)
            }

            else -> {
                // The remaining kinds draw only the label of a quiz navigation button, so the
                // caller supplies the button itself.
                val rowScope = obj1 as RowScope
                val composer = obj2 as Composer
                val intValue = (obj3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonLabel: String
                    // The first label is used while the current question is not the last one. With
                    // 5 questions, index 3 passes 3 < 4, while index 4 takes the second label. An
                    // empty list gives 0 - 1 = -1, so any index of 0 or more takes the second
                    // label.
                    if ((state as QuizUiState).currentIndex < (payload as List<*>).size - 1) {
                        composer.startReplaceGroup(-943557633)
                        buttonLabel = composer.render { stringResource(2131427382) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-943554752)
                        buttonLabel = composer.render { stringResource(2131427388) }
                        composer.endReplaceGroup()
                    }
                    // The label is semi-bold, and its style argument is left null.
                    Text(buttonLabel, null, 0L, 0L, FontWeight.SemiBold,
                        0L, null, 0L, 0, false, 0,
                        0, null, composer, 196608, 0, 131038)
                }
                return
            }
        }
    }
}
