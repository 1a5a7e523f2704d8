/*
 * Emits one answer option as a full-width row whose children are centred vertically: a letter
 * derived from the option index, the option label stretched over the remaining width, and an
 * optional check or cross mark. It drives the composer directly: it opens a reusable layout node,
 * sets its measure policy, composition locals, key hash and modifier, emits the children and
 * closes the node. The mark groups keep the slot structure stable whether or not a mark is shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package quiz2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui.render
import material.Text

class OptionButtonContent(
    private val index: Int,
    private val label: String,
    private val selected: Boolean,
    private val correct: Boolean,
    private val allowWrong: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The body is skipped only when the change flags pass this test and the composer reports
        // it may skip; otherwise every child is emitted again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val modifier = Modifier
        val fillWidth = modifier.fillMaxWidth()
        val rowPolicy = composer.render { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        // The modifier is resolved before the node starts, and the key hash and locals are read at
        // the same point so they describe this position.
        val rowModifier = composer.materialize(fillWidth)
        val nodeCtor = ComposeUiNode.Constructor
        composer.startReusableNode()
        // A new node is created only on first insertion; later compositions reuse the existing
        // node and push only changed values to it.
        if (composer.inserting) {
            composer.createNode(nodeCtor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered one,
        // so an unchanged position leaves the node alone.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
        // Index 0 gives "A" and 2 gives "C"; the letter is the character at code 65 plus the
        // index, so index 26 gives "[".
        val letter = (index + 65).toChar().toString()
        val textStyle = composer.consume(LocalTypography).labelLarge
        val primaryColor = composer.consume(LocalColorScheme).primary
        Text(
                letter,
                modifier.padding(end = 8.dp),
                primaryColor,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                composer,
                0b110000,
                0,
                65528,
            )
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // With fill set, the label takes all width left after the letter and any mark, which
        // pushes a mark to the row's end.
        val weight = LayoutWeightElement(1.0f, true)
        Text(label, weight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068)
        // Each conditional mark sits in its own group that is closed by endReplaceGroup() whether or not it
        // draws, so the group structure is the same on every composition.
        composer.startReplaceGroup(516466291)
        // A check appears only on a chosen option that is correct.
        if (selected && correct) {
            Text(
                    "✓",
                    null,
                    Color(4279673674L),
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0b110000110,
                    0,
                    131066,
                )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(516469248)
        // The cross also needs allowWrong, so a chosen wrong option shows no mark when allowWrong
        // is false.
        if (selected && allowWrong && !correct) {
            Text(
                    "✗",
                    null,
                    Color(4292617766L),
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0b110000110,
                    0,
                    131066,
                )
        }
        composer.endReplaceGroup()
        // Closes the row node opened before the children; every path past the skip check reaches
        // it.
        composer.endNode()
        return Unit
    }
}
