/*
 * Draws the about page directly against the Compose runtime. It opens one scrolling column node
 * and then emits into it the intro text, an info card, the contact heading, a button, the address
 * and two link texts. All arguments arrive untyped and are cast on entry, so passing them in
 * another order fails at the cast. The button's click thunk is kept in the composer's slot table
 * and rebuilt only when the address or the context changes. The column node has to be closed with
 * endNode after all of its children, matching startReusableNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.navigation

import about.AboutSingletons
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.render
import material.Card
import material.HorizontalDivider
import material.OutlinedButton
import material.Text
import material.cardColors

// The about page, ScreenContentLambda kind 3, moved out of the merged lambda, which calls it.

/**
 * About (kind 3): intro text, info card, the contact heading with a button that opens state (the
 * contact address, a String) in the browser through payload (the Context), the address itself,
 * then the two links. obj1 is the PaddingValues, obj2 the composer, obj3 its change flags.
 */
fun drawAboutPage(state: Any?, payload: Any?, obj1: Any?, obj2: Any?, obj3: Any?): Unit {
    val empty = Composer.Empty
    val modifier = Modifier
    val paddingValues = obj1 as PaddingValues
    val composer = obj2 as Composer
    // obj3 may be any Number; its int value supplies the change flags tested below.
    val intValue = (obj3 as Number).toInt()
    // Same flag probe as kind 0: when bits 1 and 2 are both clear, 4 or 2 is set
    // depending on composer.changed(paddingValues).
    val changed = if ((intValue and 6) == 0) intValue or (if (composer.changed(paddingValues)) 4 else 2) else intValue
    // When the flag test passes and the composer reports skipping, the earlier output is kept and
    // nothing below runs.
    if ((changed and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val fillModifier = Modifier.fillMaxSize().padding(paddingValues)
        val spacing = 16f
        // Padding comes before verticalScroll in the chain, so the 16 dp inset stays outside the
        // scrolled content.
        val scrollModifier = (fillModifier.padding(spacing.dp)).verticalScroll(composer.render { rememberScrollState() })
        // Children are stacked with 16 dp between them and aligned to the start edge, the same
        // value as the outer inset.
        val columnPolicy = composer.render { columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start) }
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(scrollModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Opens the column node. A new node is created while inserting, otherwise the existing one
        // is reused, and the endNode at the bottom closes it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on first insert or when it differs from the remembered one,
        // so an unchanged value is not applied again.
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            composer.updateRememberedValue(columnKey)
            composer.apply(columnKey, setCompositeKey)
        }
        Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
        Text(composer.render { stringResource(2131427362) }, null, 0L, 0L, null,
            0L, null, 0L, 0, false,
            0, 0, composer.render { MaterialTheme.typography }.bodyMedium, composer, 0, 0, 65534
        )
        // The card's body comes from AboutSingletons.infoCardContent, and its container uses the
        // secondaryContainer colour.
        Card(modifier.fillMaxWidth(), null,
            cardColors(composer.render { MaterialTheme.colorScheme }.secondaryContainer, 0L, composer, 0, 14), null, null,
            AboutSingletons.infoCardContent, composer, 196614, 26)
        val heading = composer.render { stringResource(2131427365) }
        val titleStyle = composer.render { MaterialTheme.typography }.labelLarge
        val semiBold = FontWeight.SemiBold
        Text(heading, null, 0L, 0L, semiBold, 0L, null,
            0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502
        )
        composer.startReplaceGroup(-78081885)
        val infoText = state as String
        // The click thunk is rebuilt when the text or the context changes, so it never
        // keeps an old text.
        val textChanged = composer.changed(infoText)
        val context = payload as Context
        // changed compares the text by equality, while changedInstance compares the context by
        // identity; a change in either forces a new thunk.
        val anyChanged = textChanged or composer.changedInstance(context)
        var onClickSlot = composer.rememberedValue()
        // The slot holds Composer.Empty on first composition, so a thunk is always built then.
        if (anyChanged || onClickSlot == empty) {
            onClickSlot = DispatchThunk(8, infoText, context)
            composer.updateRememberedValue(onClickSlot)
        }
        val onClick = onClickSlot as () -> Unit
        composer.endReplaceGroup()
        // The button's label comes from AboutSingletons.buttonContent, not from this function.
        OutlinedButton(onClick, modifier.fillMaxWidth(),
            false, null, null, null,
            null, AboutSingletons.buttonContent, composer, 805306416, 508)
        val bodyStyle = composer.render { MaterialTheme.typography }.bodySmall
        val secondaryColor = composer.render { MaterialTheme.colorScheme }.onSurfaceVariant
        // The same address string is shown centred below the button in the onSurfaceVariant
        // colour.
        Text(infoText, modifier.fillMaxWidth(),
            secondaryColor, 0L, null, 0L,
            TextAlign.Center, 0L, 0, false, 0,
            0, bodyStyle, composer, 48, 0, 65016)
        // The divider separates the contact part from the links, with 8 dp above and below it.
        HorizontalDivider(modifier.padding(vertical = 8.dp), 0.0f, 0L, composer, 6, 6)
        Text(composer.render { stringResource(2131427329) }, null, 0L, 0L, semiBold, 0L, null,
            0L, 0, false, 0, 0, composer.render { MaterialTheme.typography }.titleMedium, composer, 196608, 0, 65502)
        val linkStyle = composer.render { MaterialTheme.typography }.bodySmall
        // Both links are plain text with no click handler, unlike the address button above them.
        Text("https://academy.example", null, composer.render { MaterialTheme.colorScheme }.onSurfaceVariant,
            0L, null, 0L, null, 0L, 0, false,
            0, 0, linkStyle, composer, 6, 0, 65530)
        val privacyLinkStyle = composer.render { MaterialTheme.typography }.bodySmall
        Text("https://academy.example/datenschutz", null, composer.render { MaterialTheme.colorScheme }.onSurfaceVariant,
            0L, null, 0L, null, 0L, 0, false,
            0, 0, privacyLinkStyle, composer, 6, 0, 65530)
        // Closes the column node opened by startReusableNode; every child emitted above belongs to
        // it.
        composer.endNode()
    }
}
