@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.navigation

import J2.E_2
import L0.M_2
import L0.U_2
import R0.A_2
import Z.P_2
import Z.d0_2
import Z.i0_2
import Z.j0_2
import Z.k0_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import app.info.InfoActions
import app.info.InfoSingletons
import l1.I_2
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
import d0.j

// The premium page, QuizComposables kind 2, moved out of the merged lambda, which calls it.

/**
 * Premium (kind 2): the header card, the six benefits as title-and-text pairs, the full-width
 * offer button (InfoActions 0 on value, the Context) and the footnote. o1 is the PaddingValues, o2
 * the composer and o3 its change flags.
 */
fun drawPremiumInfo(value: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
    val modifierCompanion = E0.l_2.a
    val padding = o1 as d0_2
    val composer = o2 as Composer
    val changed = (o3 as Number).toInt()
    if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val scrollModifier: E0.o_2 = E_2.L(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c,
                padding), E_2.I(composer))
        val spacing = 24f
        val paddedModifier: E0.o_2 = androidx.compose.foundation.layout.b_2.i(scrollModifier, spacing)
        val centerHorizontally: E0.e_2 = E0.b_2.p
        val columnPolicy: Z.v_2 = Z.t_2.a(Z.j_2.c, centerHorizontally, composer, 48)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: E0.o_2 = E0.a.c(paddedModifier, composer)
        val nodeConstructor: c1.i_2 = c1.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        Updater<Any>(composer).set(columnPolicy, c1.j_2.f)
        Updater<Any>(composer).set(localMap, c1.j_2.e)
        val setKeyHash: c1.h_2 = c1.j_2.g
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            kotlinx.serialization.json.internal.a.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        Updater<Any>(composer).set(materialized, c1.j_2.d)
        // Header card with the shared headerContent. It is followed by six fixed
        // title-and-text pairs, drawn in resource order.
        x0_2.c(null, g0.e_2.a(spacing), x0_2.k(M_2.e(4294966251L), 0L, composer, 6, 14), null, null, InfoSingletons.headerContent, composer,
                196608, 25)
        Z.b_2.b(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 20f), composer)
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
        val buttonModifier: E0.o_2 = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                1.0f), 52f)
        val contentPadding: Z.e0_2 = p0.w_2.a
        x0_2.b(clickAction, buttonModifier, false, null, p0.w_2.a(M_2.e(4292441862L), composer), null, null, null, InfoSingletons.buttonContent, composer,
                805306416, 492)
        Z.b_2.b(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 8f), composer)
        val footnote = U0.c_2.V(2131427611, composer)
        val footnoteStyle: I_2 = (composer.consume(o2_2.a) as n2_2).o
        g2_2.b(footnote, null, (composer.consume(Z_2.a) as X_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, footnoteStyle, composer, 0, 0,
                65530)
        composer.endNode()
    }
    return Unit
}
