/*
 * Draws the premium page body inside the padding a Scaffold supplies, by calling the Compose
 * composer directly. The body is a scrolling, horizontally centred column with a header card, six
 * title-and-text pairs, an offer button and a footnote. First the code decides whether it may
 * skip, by folding the padding's change state into the flags. Then it builds the column node by
 * hand, emits the children in order and closes the column with a single endNode. The offer click
 * handler is remembered per Context, so recompositions with the same Context keep the same
 * handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.navigation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.info.InfoActions
import app.info.InfoSingletons
import app.ui.render
import app.ui.screens.LabeledText
import material.Button
import material.Card
import material.Text
import material.cardColors

// The premium page, QuizComposables kind 2, moved out of the merged lambda, which calls it.

/**
 * Premium (kind 2): the header card, the six benefits as title-and-text pairs, the full-width
 * offer button (InfoActions 0 on value, the Context) and the footnote. o1 is the PaddingValues, o2
 * the composer and o3 its change flags.
 */
fun drawPremiumInfo(value: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
    val modifierCompanion = Modifier
    val padding = o1 as PaddingValues
    val composer = o2 as Composer
    val changed = (o3 as Number).toInt()
    // When bits 1 and 2 of changed are unset, the padding's state is unknown, so it is compared
    // and 4 (changed) or 2 (same) is added. For example, changed 16 with the same padding gives
    // 18, which matches 18 under the 0x13 mask, so the page skips if the composer is skipping.
    // With changed 0, the result is at most 4, so the page never skips.
    if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The Scaffold padding is applied before verticalScroll, so the scrolling area lies inside
        // the insets. The scroll state is remembered in the composition, so the position survives
        // recomposition.
        val scrollModifier: Modifier = (Modifier.fillMaxSize().padding(padding)).verticalScroll(composer.render { rememberScrollState() })
        val spacing = 24f
        // This 24-unit padding comes after the scroll modifier, so it is part of the scrolled
        // content rather than a fixed margin.
        val paddedModifier: Modifier = scrollModifier.padding(spacing.dp)
        val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
        // Every child is centred horizontally within the column's width.
        val columnPolicy: MeasurePolicy = composer.render { columnMeasurePolicy(Arrangement.Top, centerHorizontally) }
        val compositeKeyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: Modifier = composer.materialize(paddedModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        // The column node is created only on first insertion and reused afterwards, and the
        // Updater calls then set only the properties that changed.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only for a new node or when it differs from the hash stored in
        // the slot.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // Header card with the shared headerContent. It is followed by six fixed
        // title-and-text pairs, drawn in resource order.
        Card(null, RoundedCornerShape(spacing.dp), cardColors(Color(4294966251L), 0L, composer, 6, 14), null, null, InfoSingletons.headerContent, composer,
                196608, 25)
        composer.render { Spacer(modifierCompanion.height(20.dp)) }
        LabeledText(composer.render { stringResource(2131427595) }, composer.render { stringResource(2131427596) }, composer, 0)
        LabeledText(composer.render { stringResource(2131427597) }, composer.render { stringResource(2131427598) }, composer, 0)
        LabeledText(composer.render { stringResource(2131427599) }, composer.render { stringResource(2131427600) }, composer, 0)
        LabeledText(composer.render { stringResource(2131427601) }, composer.render { stringResource(2131427602) }, composer, 0)
        LabeledText(composer.render { stringResource(2131427603) }, composer.render { stringResource(2131427604) }, composer, 0)
        LabeledText(composer.render { stringResource(2131427605) }, composer.render { stringResource(2131427606) }, composer, 0)
        // The same 24-unit spacing separates the last benefit pair from the offer button.
        composer.render { Spacer(modifierCompanion.height(spacing.dp)) }
        // The replace group gives the remembered click handler a stable slot across
        // recompositions.
        composer.startReplaceGroup(-573528311)
        val context = value as Context
        // The click handler is rebuilt only when the Context changes or the slot is
        // empty. A new Context yields a new InfoActions bound to it.
        val invalid = composer.changedInstance(context)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = InfoActions(context, 0)
            composer.updateRememberedValue(onClick)
        }
        val clickAction = onClick as Function0<*>
        composer.endReplaceGroup()
        // Full-width button, 52 units tall.
        val buttonModifier: Modifier = modifierCompanion.fillMaxWidth().height(52.dp)
        // The button's container colour is overridden and the other button colours keep their
        // defaults. The label is the shared InfoSingletons.buttonContent composable.
        Button(clickAction, buttonModifier, false, null, composer.render { ButtonDefaults.buttonColors(containerColor = Color(4292441862L)) }, null, null, null, InfoSingletons.buttonContent, composer,
                805306416, 492)
        composer.render { Spacer(modifierCompanion.height(8.dp)) }
        val footnote = composer.render { stringResource(2131427611) }
        // The footnote uses the labelSmall style and the onSurfaceVariant colour, read from the
        // current theme's composition locals.
        val footnoteStyle: TextStyle = composer.consume(LocalTypography).labelSmall
        Text(footnote, null, composer.consume(LocalColorScheme).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, footnoteStyle, composer, 0, 0,
                65530)
        // Closes the only node this function opened, the outer column, and returns the composer to
        // the caller's nesting level.
        composer.endNode()
    }
    return Unit
}
