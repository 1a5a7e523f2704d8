@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.navigation

import J2.E_2
import L0.M_2
import L0.U_2
import R0.A_2
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.info.InfoActions
import app.info.InfoSingletons
import app.ui.render
import p0.D_2
import p0.X_2
import p0.Z_2
import p0.g2_2
import p0.n2_2
import p0.o2_2
import p0.t0_2
import p0.x0_2
import p0.a
import p0.c
import p0.d
import p0.e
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
import L0.b
import R0.b
import R0.c
import R0.d
import R0.e
import R0.f
import R0.g
import R0.h
import R0.i
import R0.j
import R0.m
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
    if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val scrollModifier: Modifier = E_2.L(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c,
                padding), E_2.I(composer))
        val spacing = 24f
        val paddedModifier: Modifier = androidx.compose.foundation.layout.b_2.i(scrollModifier, spacing)
        val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
        val columnPolicy: MeasurePolicy = composer.render { columnMeasurePolicy(Arrangement.Top, centerHorizontally) }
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
            kotlinx.serialization.json.internal.a.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // Header card with the shared headerContent. It is followed by six fixed
        // title-and-text pairs, drawn in resource order.
        x0_2.c(null, RoundedCornerShape(spacing.dp), x0_2.k(M_2.e(4294966251L), 0L, composer, 6, 14), null, null, InfoSingletons.headerContent, composer,
                196608, 25)
        composer.render { Spacer(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 20f)) }
        U0.c_2.c(U0.c_2.V(2131427595, composer), U0.c_2.V(2131427596, composer), composer, 0)
        U0.c_2.c(U0.c_2.V(2131427597, composer), U0.c_2.V(2131427598, composer), composer, 0)
        U0.c_2.c(U0.c_2.V(2131427599, composer), U0.c_2.V(2131427600, composer), composer, 0)
        U0.c_2.c(U0.c_2.V(2131427601, composer), U0.c_2.V(2131427602, composer), composer, 0)
        U0.c_2.c(U0.c_2.V(2131427603, composer), U0.c_2.V(2131427604, composer), composer, 0)
        U0.c_2.c(U0.c_2.V(2131427605, composer), U0.c_2.V(2131427606, composer), composer, 0)
        kotlinx.serialization.json.internal.a.m(modifierCompanion, spacing, composer, composer, -573528311)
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
        val buttonModifier: Modifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                1.0f), 52f)
        val contentPadding: PaddingValues = p0.w_2.a
        x0_2.b(clickAction, buttonModifier, false, null, p0.w_2.a(M_2.e(4292441862L), composer), null, null, null, InfoSingletons.buttonContent, composer,
                805306416, 492)
        composer.render { Spacer(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 8f)) }
        val footnote = U0.c_2.V(2131427611, composer)
        val footnoteStyle: TextStyle = (composer.consume(o2_2.a) as n2_2).o
        g2_2.b(footnote, null, (composer.consume(Z_2.a) as X_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, footnoteStyle, composer, 0, 0,
                65530)
        composer.endNode()
    }
    return Unit
}
