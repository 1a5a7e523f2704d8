/*
 * Draws the body of a notification-permission card by calling the Compose composer directly. The
 * body is an outer row that holds an icon, a weighted column with a title and a message, a spacer
 * and a text button. Each layout node is opened with startReusableNode, then created or reused
 * depending on whether the composer is inserting, then given its measure policy, composition
 * locals, key hash and modifier. Nodes are closed with endNode in reverse order of opening. The
 * button's click handler is kept in the composer's slot table, so recomposition reuses it until
 * the launcher changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.navigation

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.ColorScheme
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
import app.reminders.ReminderSingletons
import app.ui.render
import material.Icon
import material.Text
import material.TextButton
import quiz2.QuizActions

// QuizComposables kind 6, moved out of the merged lambda, which calls it.

/**
 * The notification-permission card: the notifications icon, title and text, and a button that asks
 * for the permission through value, the permission launcher (a ActivityResultLauncher<String>).
 */
fun drawPermissionCard(value: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
    val modifierCompanion = Modifier
    val cardScope = o1 as ColumnScope
    val composer = o2 as Composer
    val changed = (o3 as Number).toInt()
    // With the masked change flags equal to 16 and the composer skipping, the whole group is
    // skipped and the previously emitted row stays as it is.
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The one 16-unit value serves as both the row's padding and the width of the spacer after
        // the icon.
        val spacing = 16f
        val rowModifier: Modifier = modifierCompanion.padding(spacing.dp)
        val centerVertically: Alignment.Vertical = Alignment.CenterVertically
        val rowPolicy: MeasurePolicy = composer.render { rowMeasurePolicy(Arrangement.Start, centerVertically) }
        val compositeKeyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: Modifier = composer.materialize(rowModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        // Opens the outer row node. It stays open until the final endNode, so every later child,
        // including the button, is placed in the row.
        composer.startReusableNode()
        // A node is created only on first insertion. On recomposition the existing node is reused,
        // and the following Updater calls change only the properties that differ.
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
        // The key hash is stored and applied only when the node is new or the remembered hash
        // differs. This avoids rewriting it on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materialized, setModifier)
        val notifications = Icons.Filled.Notifications
        val colorSchemeLocal: CompositionLocal<*> = LocalColorScheme
        val iconTint = (composer.consume(colorSchemeLocal) as ColorScheme).onTertiaryContainer
        // The icon, title and message all use the same colour scheme entry, onTertiaryContainer, so
        // they match.
        Icon(notifications, null, modifierCompanion.size(28.dp), iconTint, composer, 432, 0)
        composer.render { Spacer(Modifier.width(spacing.dp)) }
        // This repeats the weight check. With the constant 1.0 the condition is false, so no
        // exception is thrown.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // A weight of 1.0 with fill set to true lets the text column take all the row width left
        // after the icon, the spacers and the button.
        val weightElement = LayoutWeightElement(1.0f, true)
        val columnPolicy: MeasurePolicy = composer.render { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        val columnKeyHash = composer.compoundKeyHash
        val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val columnModifier: Modifier = composer.materialize(weightElement)
        // Opens the inner column node while the row is still open, which makes the column a child
        // of the row.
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
        // The title and message come from string resources looked up in the composition, so they
        // follow the current configuration's locale.
        val title = composer.render { stringResource(2131427571) }
        val typographyLocal: CompositionLocal<*> = LocalTypography
        val titleStyle: TextStyle = (composer.consume(typographyLocal) as Typography).titleSmall
        val titleWeight = FontWeight.Bold
        Text(title, null, (composer.consume(colorSchemeLocal) as ColorScheme).onTertiaryContainer, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0,
                65498)
        composer.render { Spacer(modifierCompanion.height(4.dp)) }
        val message = composer.render { stringResource(2131427569) }
        val messageStyle: TextStyle = (composer.consume(typographyLocal) as Typography).bodySmall
        Text(message, null, (composer.consume(colorSchemeLocal) as ColorScheme).onTertiaryContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0,
                65530)
        // Closes the weighted text column. The 12-unit spacer and the button after it
        // belong to the outer row.
        composer.endNode()
        composer.render { Spacer(Modifier.width(12.dp)) }
        // The replace group brackets the remembered click handler, so its slot keeps a stable
        // position between recompositions.
        composer.startReplaceGroup(-1977302670)
        // value must be a ActivityResultLauncher<String>. The click is rebuilt only when it changes or the slot
        // is empty, and always as QuizActions with 7.
        val requester = value as ActivityResultLauncher<String>
        // changedInstance compares the launcher by identity, so any new launcher object, even an
        // equal one, rebuilds the handler.
        val invalid = composer.changedInstance(requester)
        // On first composition the slot holds Composer.Empty, which triggers the build below.
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = QuizActions(requester, 7)
            composer.updateRememberedValue(onClick)
        }
        val clickAction = onClick as Function0<*>
        composer.endReplaceGroup()
        // The button's label is the shared ReminderSingletons.buttonContent composable, and its
        // click runs the remembered QuizActions handler.
        TextButton(clickAction, null, false, null, null, null, ReminderSingletons.buttonContent, composer, 805306368, 510)
        // Closes the outer row opened at the start. Without this call, the nodes the caller emits
        // afterwards would nest inside the row.
        composer.endNode()
    }
    return Unit
}
