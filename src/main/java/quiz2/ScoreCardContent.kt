@file:OptIn(InternalComposeApi::class)

package quiz2

import ai.zalvevan.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import components.StatItems
import p0.b
import p0.c
import p0.e
import p0.h
import L0.b
import L0.c

class ScoreCardContent(
    private val number: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the changed flags mark the arguments unchanged and the composer allows skipping,
        // the previous output is kept and nothing below runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val modifier = E0.l_2.a
        val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
        val brush = L0.F_2(
            listOf(
                L0.v_2(L0.M_2.e(4282090230L)),
                L0.v_2(L0.M_2.e(4284704497L)),
                L0.v_2(L0.M_2.e(4287323382L)),
            ),
            0L,
            9187343241974906880L,
        )
        val cardModifier = androidx.compose.foundation.layout.b_2.j(
            androidx.compose.foundation.a.a(fillWidth, brush),
            24f,
            28f,
        )

        // Box node
        val boxPolicy = Z.n_2.e(E0.b_2.h, false)
        val boxKey = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = E0.a.c(cardModifier, composer)
        val nodeCtor = c1.j_2.b
        // Each node follows the same order: start it, create it with nodeCtor when inserting or
        // reuse it otherwise, then set policy, locals, key hash and modifier.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeCtor)
        } else {
            composer.useNode()
        }
        val setPolicy = c1.j_2.f
        Updater<Any>(composer).set(boxPolicy, setPolicy)
        val setLocals = c1.j_2.e
        Updater<Any>(composer).set(boxLocals, setLocals)
        val setKeyHash = c1.j_2.g
        // The key hash is written only on insertion or when the stored value differs from boxKey.
        if (composer.inserting || composer.rememberedValue() != boxKey) {
            kotlinx.serialization.json.internal.a.l(boxKey, composer, boxKey, setKeyHash)
        }
        val setModifier = c1.j_2.d
        Updater<Any>(composer).set(boxModifier, setModifier)

        // Column node
        val columnPolicy = Z.t_2.a(Z.j_2.c, E0.b_2.p, composer, 48)
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = E0.a.c(modifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeCtor)
        } else {
            composer.useNode()
        }
        Updater<Any>(composer).set(columnPolicy, setPolicy)
        Updater<Any>(composer).set(columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            kotlinx.serialization.json.internal.a.l(columnKey, composer, columnKey, setKeyHash)
        }
        Updater<Any>(composer).set(columnModifier, setModifier)

        val typography = p0.o2_2.a
        p0.g2_2.b(
            "\ud83e\udd16", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.consume(typography) as p0.n2_2).c, composer, 6, 0, 65534,
        )
        val title = U0.c_2.V(2131427648, composer)
        val white = L0.v_2.c
        val titleStyle = (composer.consume(typography) as p0.n2_2).e
        p0.g2_2.b(
            title, null, white, 0L, q1.k_2.j, 0L, null, 0L, 0, false, 0, 0,
            titleStyle, composer, 196992, 0, 65498,
        )
        p0.g2_2.b(
            U0.c_2.V(2131427647, composer), null,
            L0.v_2.b(0.7f, (composer.consume(p0.Z_2.a) as p0.X_2).b), 0L, null, 0L, null, 0L, 0,
            false, 0, 0, (composer.consume(typography) as p0.n2_2).h, composer, 0, 0, 65530,
        )
        // The same 16 is used for the spacer and for the row's arrangement gap.
        val spacing = 16f
        Z.b_2.b(androidx.compose.foundation.layout.c_2.e(modifier, spacing), composer)

        // Row node
        val rowPolicy = Z.i0_2.b(Z.j_2.g(spacing), E0.b_2.m, composer, 6)
        val rowKey = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = E0.a.c(modifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeCtor)
        } else {
            composer.useNode()
        }
        Updater<Any>(composer).set(rowPolicy, setPolicy)
        Updater<Any>(composer).set(rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKey) {
            kotlinx.serialization.json.internal.a.l(rowKey, composer, rowKey, setKeyHash)
        }
        Updater<Any>(composer).set(rowModifier, setModifier)

        // Only the first stat depends on number. The other two values are fixed.
        StatItems.statItem(
                number.toString(),
                U0.c_2.V(R.string.score_screen__upper_bound, composer),
                composer,
                0,
            )
        val threshold = 5
        StatItems.statItem("~3", U0.c_2.V(R.string.score_screen__lower_bound, composer), composer, 0b110)
        StatItems.statItem(
                threshold.toString(),
                U0.c_2
                    .V(R.string.score_screen__score_label_5, composer),
                composer,
                0b110,
            )
        // These three closes match the Row, Column and Box opened above, innermost first. Dropping
        // one leaves the node tree unbalanced.
        composer.endNode()
        composer.endNode()
        composer.endNode()
        return Unit
    }
}
