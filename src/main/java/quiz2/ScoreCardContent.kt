/*
 * Emits a score summary card through direct composer calls, nesting three layout nodes: a
 * full-width box with a gradient background and padding, a horizontally centred column inside it,
 * and a row of three stat items at the bottom of the column. The column holds a large glyph, a
 * bold white title, a dimmed subtitle and a spacer before the row. Each node is opened with
 * startReusableNode, set up with measure policy, locals, key hash and modifier, and closed by the
 * endNode calls at the end in reverse order, row first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package quiz2

import ai.zalvevan.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.render
import components.StatItems
import material.Text

class ScoreCardContent(
    private val questionCount: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When skipped, none of the three nodes is opened, so no endNode runs either.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val modifier = Modifier
        val fillWidth = modifier.fillMaxWidth()
        // The gradient runs from the top-left corner toward Offset.Infinite, which the brush
        // resolves to the far corner of the drawn area, so the three colours spread diagonally
        // across the whole card.
        val brush = Brush.linearGradient(
            listOf(
                Color(4282090230L),
                Color(4284704497L),
                Color(4287323382L),
            ),
            Offset.Zero,
            Offset.Infinite,
        )
        // Padding is 24dp left and right and 28dp top and bottom; background comes before padding,
        // so the gradient also fills the padded margin.
        val cardModifier = fillWidth.background(brush).padding(24.dp, 28.dp)

        // Box node
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        // Key hash, locals and the materialized modifier are read before the node opens, since the
        // set-up steps below need them.
        val boxKey = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = composer.materialize(cardModifier)
        // One constructor reference serves all three nodes.
        val nodeCtor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeCtor)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxPolicy, setPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // As with the other nodes, the key hash reaches the node only when inserting or when it
        // has changed.
        if (composer.inserting || composer.rememberedValue() != boxKey) {
            composer.updateRememberedValue(boxKey)
            composer.apply(boxKey, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)

        // Column node
        val columnPolicy = composer.render { columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally) }
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        // The column and row carry no modifier of their own; size and padding come from the box.
        val columnModifier = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeCtor)
        } else {
            composer.useNode()
        }
        // The policy, locals and key hash setters fetched for the box are reused for the column
        // and row.
        Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            composer.updateRememberedValue(columnKey)
            composer.apply(columnKey, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

        val typographyLocal = LocalTypography
        Text(
            "\ud83e\udd16", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            composer.consume(typographyLocal).displaySmall, composer, 6, 0, 65534,
        )
        val title = composer.render { stringResource(2131427648) }
        val titleStyle = composer.consume(typographyLocal).headlineMedium
        Text(
            title, null, Color.White, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0,
            titleStyle, composer, 196992, 0, 65498,
        )
        // The subtitle uses the scheme's onPrimary colour at 70% alpha, so it reads weaker than
        // the white title.
        Text(
            composer.render { stringResource(2131427647) }, null,
            composer.consume(LocalColorScheme).onPrimary.copy(alpha = 0.7f), 0L, null, 0L, null, 0L, 0,
            false, 0, 0, composer.consume(typographyLocal).titleMedium, composer, 0, 0, 65530,
        )
        // The same 16 value sets both the spacer height and the gap between stat items.
        val spacing = 16f
        composer.render { Spacer(modifier.height(spacing.dp)) }

        // Row node
        val rowPolicy = composer.render { rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Top) }
        val rowKey = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeCtor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKey) {
            composer.updateRememberedValue(rowKey)
            composer.apply(rowKey, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)

        // Only the first stat depends on questionCount. The other two values are fixed.
        StatItems.statItem(
                questionCount.toString(),
                composer.render { stringResource(R.string.score_screen__upper_bound) },
                composer,
                0,
            )
        val threshold = 5
        StatItems.statItem("~3", composer.render { stringResource(R.string.score_screen__lower_bound) }, composer, 0b110)
        StatItems.statItem(
                threshold.toString(),
                composer.render { stringResource(R.string.score_screen__score_label_5) },
                composer,
                0b110,
            )
        // Closes the row, then the column, then the box; the order must mirror the opening order,
        // or the node tree nests wrongly.
        composer.endNode()
        composer.endNode()
        composer.endNode()
        return Unit
    }
}
