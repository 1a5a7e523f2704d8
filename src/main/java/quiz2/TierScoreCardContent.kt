/*
 * Emits a score card as a centered column layout node by calling the Compose Composer directly,
 * with two looks chosen by variant. Variant 0 uses theme colors and shows the tier emoji, a
 * heading, the score out of 100, and optional tier title and description. Any other variant uses
 * white text and shows a heading, the emoji, the score, an optional title and a fixed footer line.
 * Each branch skips when the composer allows it. Otherwise it starts a reusable node, sets the
 * measure policy, locals, key hash and modifier in that order, emits children, then calls
 * endNode().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package quiz2

import ai.zalvevan.data.api.KiScoreTierDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.render
import material.Text

/**
 * Implementing (Any?, Any?) -> Any? lets an instance be invoked with a composer and changed flags
 * like a two-argument lambda. tier may be null, and result supplies resultScore.
 */
class TierScoreCardContent(
    val tier: KiScoreTierDto?,
    val result: QuizState,
    val variant: Int,
) : (Any?, Any?) -> Any? {
    /**
     * composerArg must be a Composer and changed a Number, or the casts throw ClassCastException.
     * The result is always Unit.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        // Only 0 selects the themed card. Every other value, including negatives, takes the
        // white-text branch.
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                // When the low two bits of changed equal 2 and composer.skipping is true, only
                // composer.skipToGroupEnd() runs and nothing below is emitted.
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Here fillMaxWidth() follows padding(24.dp, 28.dp). The other variant nests
                    // them the opposite way and uses 32.dp.
                    val columnModifier = modifier.padding(24.dp, 28.dp).fillMaxWidth()
                    // Column layout node, centered horizontally
                    val measurePolicy = composer.render { columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally) }
                    // The key hash and the composition locals are read before startReusableNode(),
                    // so they reflect the caller's position. They are then applied to the node.
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // materialize resolves the modifier chain against this composer before it is
                    // stored on the node.
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // This opens a node group. It must be balanced by the endNode() call at the
                    // end of this branch.
                    composer.startReusableNode()
                    // composer.inserting chooses between createNode(factory) and useNode(). The same flag also forces
                    // the key-hash write below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes the measure policy and locals to the node when inserting
                    // or when the value differs from the remembered one.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written when composer.inserting is set or composer.rememberedValue() differs from the
                    // hash read before startReusableNode().
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is set after the key hash, and before any child is emitted.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    // --- Tier emoji ---
                    Text(
                        tier?.emoji ?: "🤖", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        composer.render { MaterialTheme.typography }.displayMedium, composer, 0, 0, 65534,
                    )

                    // 12f becomes 12.dp. The same gap is reused before the description.
                    val spacing = 12f
                    composer.render { Spacer(modifier.height(spacing.dp)) }

                    Text(
                        composer.render { stringResource(2131427649) }, null, composer.render { MaterialTheme.colorScheme }.onPrimaryContainer, 0L, FontWeight.Bold, 0L, null, 0L, 0,
                        false, 0, 0, composer.render { MaterialTheme.typography }.titleLarge, composer, 196608, 0, 65498,
                    )

                    composer.render { Spacer(modifier.height(16.dp)) }

                    // The score is shown raw with /100 appended, e.g. resultScore 85 gives 85/100.
                    // No clamping happens here.
                    Text(
                        "${result.resultScore}/100", null, composer.render { MaterialTheme.colorScheme }.onPrimaryContainer, 0L, FontWeight.Medium, 0L, null, 0L, 0, false,
                        0, 0, composer.render { MaterialTheme.typography }.displaySmall, composer, 196608, 0, 65498,
                    )

                    // composer.startReplaceGroup runs even when tier or title is null, and endReplaceGroup() after the
                    // block closes it. Keep both calls outside the let.
                    composer.startReplaceGroup(1108875209)
                    // When tier or its title is null, the group stays empty and neither spacer nor
                    // text is emitted.
                    tier?.title?.let {
                        composer.render { Spacer(modifier.height(8.dp)) }
                        Text(
                            it, null, composer.render { MaterialTheme.colorScheme }.primary, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0,
                            composer.render { MaterialTheme.typography }.titleMedium, composer, 196608, 0, 65498,
                        )
                    }
                    composer.endReplaceGroup()

                    // A separate group key keeps the description's slots apart from the title's,
                    // so either block can appear or disappear on its own.
                    composer.startReplaceGroup(1108883988)
                    // The description fills the card width and uses onPrimaryContainer at 0.8
                    // alpha, unlike the other texts, which take their natural width.
                    tier?.description?.let {
                        composer.render { Spacer(modifier.height(spacing.dp)) }
                        Text(
                            it, modifier.fillMaxWidth(),
                            composer.render { MaterialTheme.colorScheme }.onPrimaryContainer.copy(alpha = 0.8f), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            composer.render { MaterialTheme.typography }.bodySmall, composer, 48, 0, 65528,
                        )
                    }
                    composer.endReplaceGroup()
                    // endNode() follows the last child and ends what startReusableNode() began.
                    composer.endNode()
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Reverse nesting of variant 0: fillMaxWidth() is applied first, then
                    // padding(24.dp, 32.dp).
                    val columnModifier = modifier.fillMaxWidth().padding(24.dp, 32.dp)
                    // Column layout node, centered horizontally
                    val measurePolicy = composer.render { columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally) }
                    // Same node setup as variant 0: the hash and locals are read before the node
                    // starts, and are applied after createNode or useNode.
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // As in variant 0, the key hash is written only on insert or when the
                    // remembered hash changed.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    // Every text except the emoji uses white: 0.85 alpha for the heading, full
                    // opacity for the score and title, and 0.8 for the footer.
                    val textColor = Color.White
                    // In this variant, text styles come from composer.consume(typographyKey) instead of
                    // composer.render { MaterialTheme.typography }.
                    val typographyKey = LocalTypography

                    // In this variant the heading comes before the emoji, the reverse of variant
                    // 0's order.
                    Text(
                        composer.render { stringResource(2131427429) }, null, textColor.copy(alpha = 0.85f), 0L, FontWeight.Bold, 0L, null,
                        0L, 0, false, 0, 0, composer.consume(typographyKey).titleMedium, composer, 196992, 0, 65498,
                    )

                    // A 20.dp gap is used after the heading and again before the footer. The 8.dp
                    // gap below separates the emoji from the score, and the score from the title.
                    val spacing = 20f
                    composer.render { Spacer(modifier.height(spacing.dp)) }

                    Text(
                        tier?.emoji ?: "🤖", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        composer.consume(typographyKey).displayMedium, composer, 0, 0, 65534,
                    )

                    val smallSpacing = 8f
                    composer.render { Spacer(modifier.height(smallSpacing.dp)) }

                    Text(
                        "${result.resultScore}/100", null, textColor, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0,
                        composer.consume(typographyKey).displaySmall, composer, 196992, 0, 65498,
                    )

                    // Only the title is optional here, and this variant never shows a description.
                    // Its group key differs from variant 0's keys.
                    composer.startReplaceGroup(1369706236)
                    tier?.title?.let {
                        composer.render { Spacer(modifier.height(smallSpacing.dp)) }
                        Text(
                            it, null, textColor, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0,
                            composer.consume(typographyKey).titleMedium, composer, 196992, 0, 65498,
                        )
                    }
                    composer.endReplaceGroup()

                    composer.render { Spacer(modifier.height(spacing.dp)) }

                    // The footer is a constant string and depends on neither tier nor result.
                    Text(
                        "https://app.example/score", null, textColor.copy(alpha = 0.8f), 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, composer.consume(typographyKey).labelMedium, composer, 390, 0, 65530,
                    )
                    // This closes the node opened by startReusableNode() in this branch.
                    composer.endNode()
                }
            }
        }
        // Both branches reach this line. Unit is returned whether the card was emitted or skipped.
        return Unit
    }
}
