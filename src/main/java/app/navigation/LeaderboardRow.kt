/*
 * Draws one leaderboard row by driving the Compose runtime directly. It checks the change flags
 * and either skips the whole group or emits the nodes by hand. There is a row node holding the
 * rank cell, a weighted column node with the name over the tier, and the score. Every node follows
 * the same order: start it, create or reuse it, set the measure policy, the locals, the key hash
 * and the modifier, add its children, then end it. Each startReusableNode must be matched by an
 * endNode in the same nesting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.navigation

import ai.zalvevan.data.api.LeaderboardEntryDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.render
import material.Text

// The leaderboard's two kinds, moved out of the merged lambda classes: NavCallbacks kind 12 (the
// row key) and QuizComposables kind 5 (the row).

fun leaderboardKey(entry: LeaderboardEntryDto): String =
    entry.rank.toString() + "-" + entry.name

/**
 * One leaderboard row inside a card: medal or rank, name (bold for the caller's own entry) over
 * the tier, then the score. value is the LeaderboardEntryDto; o1 the card's scope, o2 the composer
 * and o3 its change flags.
 */
fun drawLeaderboardRow(value: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
    val modifierCompanion = Modifier
    val cardScope = o1 as ColumnScope
    val composer = o2 as Composer
    val changed = (o3 as Number).toInt()
    // Skips only when the bits kept by 0x11 equal 16 and the composer allows skipping. For
    // example, changed 16 gives 16 and may skip, while changed 17 gives 17 and always redraws.
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val rowModifier: Modifier = modifierCompanion.padding(14.dp)
        val centerVertically: Alignment.Vertical = Alignment.CenterVertically
        // The row lays out its children from the start and centres them vertically, so the rank,
        // the name column and the score share one middle line.
        val rowPolicy: MeasurePolicy = composer.render { rowMeasurePolicy(Arrangement.Start, centerVertically) }
        val compositeKeyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: Modifier = composer.materialize(rowModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        // On the first composition a node is created; on later passes the existing node at this
        // position is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when the node is new or the remembered hash differs, which
        // avoids a node update on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materialized, setModifier)
        val dto = value as LeaderboardEntryDto
        val rank = dto.rank
        // Ranks 1, 2 and 3 each get their own fixed string; any other rank is shown as "#"
        // followed by the number, so rank 7 becomes "#7".
        val medal = when (rank) {
            1 -> "\ud83e\udd47"
            2 -> "\ud83e\udd48"
            3 -> "\ud83e\udd49"
            else -> "#" + dto.rank
        }
        val typographyLocal: CompositionLocal<*> = LocalTypography
        val medalStyle: TextStyle = (composer.consume(typographyLocal) as Typography).titleMedium
        // The fixed 36dp width keeps the name column at the same horizontal position whatever the
        // rank text's length.
        Text(medal, Modifier.width(36.dp), 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                0, medalStyle, composer, 48, 0, 65532)
        // This keeps the rule of Modifier.weight that a weight must be greater than zero.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // A weight of 1 with fill set to true makes the name column take all the width the rank
        // and score leave, which pushes the score to the row's end.
        val weightElement = LayoutWeightElement(1.0f, true)
        val columnPolicy: MeasurePolicy = composer.render { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        val columnKeyHash = composer.compoundKeyHash
        val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val columnModifier: Modifier = composer.materialize(weightElement)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
        val name = dto.name
        // The replace group wraps the fallback, because the resource lookup composes only when the
        // name is null.
        composer.startReplaceGroup(393563321)
        val displayName = name ?: composer.render { stringResource(2131427705) }
        composer.endReplaceGroup()
        // Only the weight argument depends on isMe: FontWeight.Bold for the caller's own
        // entry, FontWeight.Normal for the others.
        Text(displayName, null, 0L, 0L, if (dto.isMe) FontWeight.Bold else FontWeight.Normal, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131038)
        // A missing tier shows a fixed placeholder string instead of an empty line.
        val tier = dto.tier ?: "\u2013"
        val tierStyle: TextStyle = (composer.consume(typographyLocal) as Typography).labelSmall
        Text(tier, null, composer.consume(LocalColorScheme).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, tierStyle, composer, 0, 0,
                65530)
        // This closes the name column, so the score below becomes the row's last child and not
        // part of the column.
        composer.endNode()
        // A score of 120 shows "120"; a null score shows the same placeholder as a missing tier.
        val score = dto.score?.toString() ?: "\u2013"
        val scoreStyle: TextStyle = (composer.consume(typographyLocal) as Typography).titleLarge
        Text(score, null, 0L, 0L, FontWeight.ExtraBold, 0L, null, 0L, 0, false, 0, 0, scoreStyle, composer, 196608, 0, 65502)
        // This closes the row node that was opened before the rank text.
        composer.endNode()
    }
    return Unit
}
