/*
 * Draws four settings screens: the topic detail, the topic list, the audience choice and the
 * skills list. Each function takes the same five untyped arguments and casts them. state and
 * payload differ by kind, obj1 is the scaffold padding or a column scope, obj2 the Composer, and
 * obj3 the change flags. From the flags it either skips its group or emits nodes by hand in a
 * fixed order: start node, create or reuse, measure policy, locals, key hash, modifier, children,
 * end node. Click handlers are stored in remembered slots inside replace groups, so the same
 * object survives recomposition until its inputs change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.render
import audience.Audience
import callbacks.IntStateLambda
import cards.TopicCards
import common.StateLambda
import home.AudienceOption
import home.AudienceOptionContent
import kotlin.collections.throwIndexOverflow
import material.Card
import material.FilterChip
import material.Text
import material.cardColors
import material.cardElevation
import settings.SettingsSingletons
import settings.TopicRowContent
import skills.SkillLists
import topics.Topic
import topics.Topics

// The settings kinds of ScreenContentLambda (topics 4 and 5, audience 7, skills 10), moved out of
// the merged lambda, which calls them.

/** Topic detail (kind 4): the topic's items, each revealed by a click, and the completion card once all are revealed. state is the topics.Topic, payload the revealed count. */
fun drawTopicItems(state: Any?, payload: Any?, obj1: Any?, obj2: Any?, obj3: Any?): Unit {
    val empty = Composer.Empty
    val modifier = Modifier
    val paddingValues = obj1 as PaddingValues
    val composer = obj2 as Composer
    val intValue = (obj3 as Number).toInt()
    // When bits 1 and 2 are clear, the caller did not say whether the padding changed, so the
    // composer is asked. For example, flags 16 with unchanged padding become 18, and with changed
    // padding become 20.
    val changed = if ((intValue and 6) == 0) intValue or (if (composer.changed(paddingValues)) 4 else 2) else intValue
    // This branch tests the inverse of the sibling kinds: the body runs unless the
    // masked flags equal 18 and composer.skipping is true. Both orders must keep that exact
    // pairing.
    if ((changed and 0x13) != 18 || !composer.skipping) {
        // The content fills the screen, stays clear of the scaffold padding, scrolls vertically,
        // and adds 16dp horizontal and 8dp vertical padding inside.
        val contentModifier = ((Modifier.fillMaxSize().padding(paddingValues)).verticalScroll(composer.render { rememberScrollState() })).padding(16.dp, 8.dp)
        val columnPolicy = composer.render { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(contentModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // A new column node is created on first composition and the existing one is reused
        // afterwards.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied only for a new node or when it differs from the remembered one.
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            composer.updateRememberedValue(columnKey)
            composer.apply(columnKey, setCompositeKey)
        }
        Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
        // The item loop sits in its own replace group, so a change in the item count does not
        // shift the slots of the completion card after it.
        composer.startReplaceGroup(-1788508810)
        val items = (state as Topic).items
        val iterator = items.iterator()
        var index = 0
        val revealedCount = payload as MutableIntState
        while (iterator.hasNext()) {
            val topicItem = iterator.next()
            // Items are numbered from 1 for the card, so the first item shows number 1 while index
            // is still 0.
            val number = index + 1
            // index can only be negative after wrapping past Int.MAX_VALUE items. Then
            // throwIndexOverflow() runs and a NullPointerException is thrown.
            if (index < 0) {
                throwIndexOverflow()
                throw NullPointerException()
            }
            composer.startReplaceGroup(-155194457)
            // The click handler is built once per item slot and then reused, since it depends only
            // on the shared revealed-count state.
            var onClickSlot = composer.rememberedValue()
            if (onClickSlot == empty) {
                onClickSlot = IntStateLambda(revealedCount, 10)
                composer.updateRememberedValue(onClickSlot)
            }
            val onClick = onClickSlot as () -> Unit
            composer.endReplaceGroup()
            // Each card gets the item, its 1-based number and the remembered click handler.
            TopicCards.TopicItemCard(topicItem, number, onClick,
                composer, 392)
            composer.startReplaceGroup(-1788501322)
            // Spacers go only between cards, so three items get two 12dp gaps and none after the
            // last.
            if (index < items.lastIndex) {
                composer.render { Spacer(modifier.height(12.dp)) }
            }
            composer.endReplaceGroup()
            index = number
        }
        composer.endReplaceGroup()
        // With no items, any non-negative revealedCount.intValue already meets items.size,
        // so the completion card shows straight away.
        composer.startReplaceGroup(-1788497030)
        // Once every item has been revealed, show the completion card
        if (revealedCount.intValue >= items.size) {
            // The 12 serves both as the spacer height above the card and as the card's corner
            // radius.
            val gap = 12f
            composer.render { Spacer(modifier.height(gap.dp)) }
            val fullWidth = modifier.fillMaxWidth()
            val colorSchemeLocal = LocalColorScheme
            // The completion card uses the tertiary container colours so it stands apart from the
            // item cards.
            val colors = cardColors(
                composer.consume(colorSchemeLocal).tertiaryContainer,
                composer.consume(colorSchemeLocal).onTertiaryContainer,
                composer, 0, 12
            )
            // The card's content is the shared completionContent singleton, so the card holds no
            // per-topic data.
            Card(fullWidth, RoundedCornerShape(gap.dp), colors, null, null, SettingsSingletons.completionContent,
                composer, 196614, 24)
        }
        composer.endReplaceGroup()
        // This closes the column opened at the top.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    return
}

/** Topics list (kind 5): the intro card (state, a MutableState), title, subtitle and a row per topic that hands it to payload, the select callback. */
fun drawTopicList(state: Any?, payload: Any?, obj1: Any?, obj2: Any?, obj3: Any?): Unit {
    val empty = Composer.Empty
    val modifier = Modifier
    val paddingValues = obj1 as PaddingValues
    val composer = obj2 as Composer
    val intValue = (obj3 as Number).toInt()
    // The flags are resolved the same way as in drawTopicItems, so flags 16 with unchanged padding
    // become 18 and allow a skip.
    val changed = if ((intValue and 6) == 0) intValue or (if (composer.changed(paddingValues)) 4 else 2) else intValue
    if ((changed and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The list fills the screen, respects the scaffold padding and scrolls. The 16 set below
        // is reused for horizontal padding, spacers and topic card corners.
        val scrollModifier = (Modifier.fillMaxSize().padding(paddingValues)).verticalScroll(composer.render { rememberScrollState() })
        val spacing = 16f
        val paddedModifier = scrollModifier.padding(spacing.dp, 8.dp)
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
        val fullWidth = modifier.fillMaxWidth()
        val colorSchemeLocal = LocalColorScheme
        // The intro card uses the primary container colours.
        val colors = cardColors(
            composer.consume(colorSchemeLocal).primaryContainer,
            composer.consume(colorSchemeLocal).onPrimaryContainer,
            composer, 0, 12
        )
        val shape = RoundedCornerShape(12f.dp)
        composer.startReplaceGroup(652189938)
        // The intro click is built once from the state holder and kept, since that holder does not
        // change between passes.
        var introClickSlot = composer.rememberedValue()
        if (introClickSlot == empty) {
            introClickSlot = StateLambda(3, state as MutableState<Any?>)
            composer.updateRememberedValue(introClickSlot)
        }
        val onIntroClick = introClickSlot as () -> Unit
        composer.endReplaceGroup()
        // This Card overload takes a click handler first, so the whole intro card is clickable.
        Card(onIntroClick, fullWidth, false, shape, colors,
            null, SettingsSingletons.introCardContent, composer, 100663350, 228)
        composer.render { Spacer(modifier.height(spacing.dp)) }
        // The title spans the full width in bold headlineSmall; the subtitle below uses bodySmall
        // in the muted onSurfaceVariant colour.
        val title = composer.render { stringResource(2131427444) }
        val typographyLocal = LocalTypography
        val titleStyle = composer.consume(typographyLocal).headlineSmall
        val bold = FontWeight.Bold
        Text(title, modifier.fillMaxWidth(), 0L, 0L, bold,
            0L, null, 0L, 0, false,
            0, 0, titleStyle, composer, 196656, 0, 65500)
        val subtitle = composer.render { stringResource(2131427445) }
        val bodyStyle = composer.consume(typographyLocal).bodySmall
        Text(subtitle, null, composer.consume(colorSchemeLocal).onSurfaceVariant, 0L, null, 0L, null,
            0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
        composer.render { Spacer(modifier.height(spacing.dp)) }
        composer.startReplaceGroup(652257061)
        // There is one card per entry of Topics.all, in that list's order.
        val iterator = Topics.all.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val topic = iterator.next()
            val next = index + 1
            // Same wrap guard as the item loop: a negative index throws a
            // NullPointerException after throwIndexOverflow().
            if (index < 0) {
                throwIndexOverflow()
                throw NullPointerException()
            }
            composer.startReplaceGroup(879319407)
            val onSelect = payload as (Any?) -> Unit
            // The thunk is rebuilt when the select callback or the topic instance changes, so a
            // click never calls a stale callback.
            val selectChanged = composer.changed(onSelect) or composer.changedInstance(topic)
            var onClickSlot = composer.rememberedValue()
            if (selectChanged || onClickSlot == empty) {
                // Kind 9 goes through ClickAction with the callback and this topic.
                onClickSlot = DispatchThunk(9, onSelect, topic)
                composer.updateRememberedValue(onClickSlot)
            }
            val onTopicClick = onClickSlot as () -> Unit
            composer.endReplaceGroup()
            // The row content comes from TopicRowContent with the topic and its 0-based index,
            // wrapped as a remembered composable lambda.
            Card(onTopicClick, modifier.fillMaxWidth(),
                false, RoundedCornerShape(spacing.dp), null, cardElevation(62, 1),
                composer.render { rememberComposableLambda(672715972, true, TopicRowContent(topic, index, 0)) },
                composer, 100663344, 212)
            composer.startReplaceGroup(652306461)
            // As in the item list, a 10dp spacer follows every topic except the last.
            if (index < Topics.all.lastIndex) {
                composer.render { Spacer(modifier.height(10.dp)) }
            }
            composer.endReplaceGroup()
            index = next
        }
        composer.endReplaceGroup()
        // A 24dp gap separates the topic cards from the closing hint text.
        composer.render { Spacer(modifier.height(24.dp)) }
        val hintStyle = composer.consume(LocalTypography).bodySmall
        Text("Tipp: App-Daten l\u00f6schen \u2192 Einstellungen \u2192 Apps \u2192 Lern-App \u2192 Speicher l\u00f6schen",
            null, composer.consume(LocalColorScheme).onSurfaceVariant,
            0L, null, 0L, null, 0L, 0, false,
            0, 0, hintStyle, composer, 6, 0, 65530
        )
        // This closes the scrolling column.
        composer.endNode()
    }
    return
}

/** Audience choice (kind 7): one chip per audience, the one equal to state selected; a click hands the option's audience to payload. */
fun drawAudienceChoice(state: Any?, payload: Any?, obj1: Any?, obj2: Any?, obj3: Any?): Unit {
    val empty = Composer.Empty
    val modifier = Modifier
    val scope = obj1 as ColumnScope
    val composer = obj2 as Composer
    val intValue = (obj3 as Number).toInt()
    // There is no padding argument here, so the flags are used as passed: 16 may skip if the
    // composer allows it, and 17 always redraws.
    if ((intValue and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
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
        // The heading uses semi-bold titleMedium above an 8dp gap.
        val completionTitle = composer.render { stringResource(2131427333) }
        val titleStyle = composer.consume(LocalTypography).titleMedium
        Text(completionTitle, null, 0L, 0L, FontWeight.SemiBold, 0L,
            null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502
        )
        val gap = 8f
        composer.render { Spacer(modifier.height(gap.dp)) }
        // The chips sit in a row with 8dp between them, reusing the same gap value.
        val rowPolicy = composer.render { rowMeasurePolicy(Arrangement.spacedBy(gap.dp), Alignment.Top) }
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
        // Three fixed options in a fixed order: standard, kids and seniors.
        val audienceOptions = listOf(*arrayOf(
                AudienceOption(Audience.STANDARD, 2131427332, "👥"),
                AudienceOption(Audience.KIDS, 2131427330, "👶"),
                AudienceOption(Audience.SENIORS, 2131427331, "👴")
            ))
        composer.startReplaceGroup(-1654490036)
        for (option in audienceOptions) {
            val optionAudience = option.audience
            // Only the chip whose audience equals state is selected; with state KIDS, only the
            // second chip shows as selected.
            val selected = (state as Audience) == optionAudience
            composer.startReplaceGroup(-1654485409)
            val onSelect = payload as (Any?) -> Unit
            // The option is compared with composer.changed and not by identity. The list is
            // rebuilt on every pass, so fresh but equal options keep the stored thunk.
            val anyChanged = composer.changed(onSelect) or composer.changed(option)
            var onClickSlot = composer.rememberedValue()
            if (anyChanged || onClickSlot == empty) {
                // Kind 13 hands the option's audience, not the option itself, to the select
                // callback.
                onClickSlot = DispatchThunk(13, onSelect, option)
                composer.updateRememberedValue(onClickSlot)
            }
            val onClick = onClickSlot as () -> Unit
            composer.endReplaceGroup()
            // The chip's two composable slots are both built from the option, as variants 0 and 1
            // of AudienceOptionContent.
            FilterChip(selected, onClick, composer.render { rememberComposableLambda(1636140975, true, AudienceOptionContent(option, 0)) },
                null, false, composer.render { rememberComposableLambda(-519232564, true, AudienceOptionContent(option, 1)) },
                null, null, null, null, composer, 196992, 4056)
        }
        // This closes the option loop group. The two composer.endNode() calls that
        // follow close the row and then the column, in that order.
        composer.endReplaceGroup()
        composer.endNode()
        composer.endNode()
    }
    return
}

/** Skills (kind 10): the skills list of payload (SkillLists), in English when state is "en". */
fun drawSkillList(state: Any?, payload: Any?, obj1: Any?, obj2: Any?, obj3: Any?): Unit {
    val empty = Composer.Empty
    val modifier = Modifier
    val scope = obj1 as ColumnScope
    val composer = obj2 as Composer
    val intValue = (obj3 as Number).toInt()
    // The flags are tested as in drawAudienceChoice: 16 may skip, and 17 redraws.
    if ((intValue and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val paddedModifier = modifier.padding(12.dp)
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
        // The heading is bold labelMedium, followed by a 6dp gap.
        val heading = composer.render { stringResource(2131427470) }
        val titleStyle = composer.consume(LocalTypography).labelMedium
        Text(heading, null, 0L, 0L, FontWeight.Bold,
            0L, null, 0L, 0, false,
            0, 0, titleStyle, composer, 196608, 0, 65502
        )
        composer.render { Spacer(modifier.height(6.dp)) }
        composer.startReplaceGroup(-201312996)
        val skills = payload as SkillLists
        // Both lists are read on every pass, though only one is shown.
        val defaultItems = skills.defaultItems()
        val englishItems = skills.englishItems()
        // Only the exact string "en" picks the English list; any other value, "de" included, shows
        // the default list.
        for (text in (if ((state as String) == "en") englishItems else defaultItems)) {
            // Each line is built from a fixed prefix and the entry, then drawn in bodySmall with
            // the onSecondaryContainer colour.
            val line = Helpers.concat("\u2022 ", text)
            val bodyStyle = composer.consume(LocalTypography).bodySmall
            Text(line, null, composer.consume(LocalColorScheme).onSecondaryContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                bodyStyle, composer, 0, 0, 65530)
        }
        composer.endReplaceGroup()
        // This closes the column opened for the heading and lines.
        composer.endNode()
    }
    return
}
