@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.navigation

import J2.E_2
import about.AboutSingletons
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.render
import p0.g2_2
import p0.x0_2
import p0.a
import p0.c
import p0.d
import p0.f
import p0.g
import p0.h
import p0.i
import p0.k
import p0.l
import p0.m
import p0.n
import p0.o
import p0.s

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
    val intValue = (obj3 as Number).toInt()
    // Same flag probe as kind 0: when bits 1 and 2 are both clear, 4 or 2 is set
    // depending on composer.changed(paddingValues).
    val changed = if ((intValue and 6) == 0) intValue or (if (composer.changed(paddingValues)) 4 else 2) else intValue
    if ((changed and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val fillModifier = androidx.compose.foundation.layout.b_2.h(
            androidx.compose.foundation.layout.c_2.c, paddingValues
        )
        val spacing = 16f
        val scrollModifier = E_2.L(
            androidx.compose.foundation.layout.b_2.i(fillModifier, spacing),
            E_2.I(composer)
        )
        val columnPolicy = composer.render { columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start) }
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(scrollModifier)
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
            kotlinx.serialization.json.internal.a.l(columnKey, composer, columnKey, setCompositeKey)
        }
        Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
        g2_2.b(U0.c_2.V(2131427362, composer), null, 0L, 0L, null,
            0L, null, 0L, 0, false,
            0, 0, x0_2.o(composer).k, composer, 0, 0, 65534
        )
        x0_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), null,
            x0_2.k(x0_2.m(composer).h, 0L, composer, 0, 14), null, null,
            AboutSingletons.infoCardContent, composer, 196614, 26)
        val s = U0.c_2.V(2131427365, composer)
        val titleStyle = x0_2.o(composer).m
        val semiBold = FontWeight.SemiBold
        g2_2.b(s, null, 0L, 0L, semiBold, 0L, null,
            0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502
        )
        composer.startReplaceGroup(-78081885)
        val infoText = state as String
        // The click thunk is rebuilt when the text or the context changes, so it never
        // keeps an old text.
        val textChanged = composer.changed(infoText)
        val context = payload as Context
        val anyChanged = textChanged or composer.changedInstance(context)
        var onClickSlot = composer.rememberedValue()
        if (anyChanged || onClickSlot == empty) {
            onClickSlot = DispatchThunk(8, infoText, context)
            composer.updateRememberedValue(onClickSlot)
        }
        val onClick = onClickSlot as () -> Unit
        composer.endReplaceGroup()
        x0_2.h(onClick, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
            false, null, null, null,
            null, AboutSingletons.buttonContent, composer, 805306416, 508)
        val bodyStyle = x0_2.o(composer).l
        val secondaryColor = x0_2.m(composer).s
        g2_2.b(infoText, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
            secondaryColor, 0L, null, 0L,
            w1.i_2(3), 0L, 0, false, 0,
            0, bodyStyle, composer, 48, 0, 65016)
        x0_2.e(androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 8f, 1), 0.0f, 0L, composer, 6, 6)
        g2_2.b(U0.c_2.V(2131427329, composer), null, 0L, 0L, semiBold, 0L, null,
            0L, 0, false, 0, 0, x0_2.o(composer).h, composer, 196608, 0, 65502)
        val linkStyle = x0_2.o(composer).l
        g2_2.b("https://academy.example", null, x0_2.m(composer).s,
            0L, null, 0L, null, 0L, 0, false,
            0, 0, linkStyle, composer, 6, 0, 65530)
        val privacyLinkStyle = x0_2.o(composer).l
        g2_2.b("https://academy.example/datenschutz", null, x0_2.m(composer).s,
            0L, null, 0L, null, 0L, 0, false,
            0, 0, privacyLinkStyle, composer, 6, 0, 65530)
        composer.endNode()
    }
}
