/*
 * Emits a Compose row node by driving the Composer directly. It builds a row measure policy with
 * start arrangement and vertical centring, creates or reuses the layout node, and sets its policy,
 * composition locals, key hash and padded modifier. It then emits the children in order: the emoji
 * in the large title style, a 12 dp gap, the semi-bold label, a weighted spacer and, when checked,
 * a bold check mark in the primary colour. The three-argument invoke unpacks a ColumnScope, a
 * Composer and an Int of changed flags and forwards them to the typed invoke. The node calls must
 * keep their order: startReusableNode, create or reuse, updaters, children, endNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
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
import material.Text

/**
 * A row showing the emoji, the label, and a trailing check mark only when checked is true.
 */
class CheckedCardContent(
    val emoji: String,
    val label: String,
    val checked: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The casts throw unless the arguments are a ColumnScope, a Composer and a Number.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any =
        invoke(obj as ColumnScope, obj2 as Composer, (obj3 as Number).toInt())

    operator fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The group is skipped only when bit 4 is set, bit 0 is clear and the composer is
        // skipping. For example, changed 16 skips, while 17 or 0 re-emits the row.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(16.dp)
            val vertical = Alignment.CenterVertically
            // The row policy lays children out from the start edge and centres each one
            // vertically.
            val rowPolicy = composer.render { rowMeasurePolicy(Arrangement.Start, vertical) }
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            // The padding modifier is resolved against the current composer before it is set on
            // the node.
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // Inserting means the node is new in this composition, so one is created; on
            // recomposition the existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered so that it is applied to the node only when the node is
            // new or the hash has changed.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val typographyLocal = LocalTypography
            // The emoji uses titleLarge, while the label and check mark below use titleMedium.
            val titleStyle = composer.consume(typographyLocal).titleLarge
            Text(
                emoji,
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
            composer.render { Spacer(Modifier.width(12.dp)) }
            val weight = FontWeight.SemiBold
            val bodyStyle = composer.consume(typographyLocal).titleMedium
            val colorSchemeLocal = LocalColorScheme
            val detailColor = composer.consume(colorSchemeLocal).onSurface
            // The label takes its own color and weight, read from the colour scheme local rather
            // than from the text style.
            Text(
                label,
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
            // The weight 1.0 with fill set takes all the width left after emoji, gap and label,
            // which pushes the check mark to the trailing edge.
            composer.render { Spacer(LayoutWeightElement(1.0f, true)) }
            // The replace group wraps the conditional check mark, so a change in checked swaps
            // only that group's content.
            composer.startReplaceGroup(-560520074)
            // When unchecked, only the weighted element follows the label, so the emoji and
            // label keep the same positions either way.
            if (checked) {
                Text(
                    "✓",
                    null,
                    composer.consume(colorSchemeLocal).primary,
                    0L,
                    FontWeight.Bold,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    composer.consume(typographyLocal).titleMedium,
                    composer,
                    196614,
                    0,
                    65498,
                )
            }
            composer.endReplaceGroup()
            // Closes the row node opened by startReusableNode; every child above is emitted inside
            // it.
            composer.endNode()
        }
    }
}
