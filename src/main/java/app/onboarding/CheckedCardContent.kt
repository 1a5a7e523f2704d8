@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import app.ui.render
import p0.X_2
import p0.Z_2
import p0.g2_2
import p0.n2_2
import p0.o2_2
import p0.a
import p0.g
import p0.h
import p0.q

/**
 * A row showing the label, the detail, and a trailing check mark only when checked is true.
 */
class CheckedCardContent(
    val label: String,
    val detail: String,
    val checked: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Untyped entry point. Arguments are cast and forwarded, so wrong types throw
     * ClassCastException, and the scope argument is never read.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any =
        invoke(obj as ColumnScope, obj2 as Composer, (obj3 as Number).toInt())

    operator fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.i(Modifier, 16f)
            val vertical = Alignment.CenterVertically
            val rowPolicy = composer.render { rowMeasurePolicy(Arrangement.Start, vertical) }
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                kotlinx.serialization.json.internal.a.l(keyHash, composer, keyHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val typography = o2_2.a
            val titleStyle = (composer.consume(typography) as n2_2).g
            g2_2.b(
                label,
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composer,
                0,
                0,
                65534,
            )
            composer.render { Spacer(androidx.compose.foundation.layout.c_2.m(12f)) }
            val weight = FontWeight.SemiBold
            val bodyStyle = (composer.consume(typography) as n2_2).h
            val colors = Z_2.a
            val detailColor = (composer.consume(colors) as X_2).q
            // The detail text takes its own color and weight, read from the colors local rather
            // than from the text style.
            g2_2.b(
                detail,
                null,
                detailColor,
                0L,
                weight,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                bodyStyle,
                composer,
                196608,
                0,
                65498,
            )
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // This weight-1, fill-true element takes the space left after the fixed-size children,
            // so the check mark placed after it ends up at the far edge.
            composer.render { Spacer(LayoutWeightElement(1.0f, true)) }
            composer.startReplaceGroup(-560520074)
            // When unchecked, only the weighted element follows the detail text, so the label and
            // detail keep the same positions either way.
            if (checked) {
                g2_2.b(
                    "✓",
                    null,
                    (composer.consume(colors) as X_2).a,
                    0L,
                    FontWeight.Bold,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.consume(typography) as n2_2).h,
                    composer,
                    196614,
                    0,
                    65498,
                )
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
    }
}
