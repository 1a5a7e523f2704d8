/*
 * Each wrapper enters composer.render and rebuilds the Material3 call argument by argument: when
 * given(bit) holds the passed value is used, otherwise Material3's own default. Objects that must
 * not be null are forced with !! only on the given branch, so null is fine for a defaulted
 * parameter but not for a given one. Long colours are turned back into Color by packedColor, and
 * the Color overloads re-pack and delegate to the Long ones. The file's visibility suppression
 * lets it reach members Material3 keeps internal, such as FilledCardTokens.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.foundation.BorderStroke
import app.ui.composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.tokens.FilledCardTokens
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.render

// Material3's components as compiled callers pass their arguments: colours packed into longs, and the
// default mask last (bit n set when the real composable's n-th parameter was left at its default).

/** True when the [bit]-th parameter was passed, not left at its default. */
internal fun Int.given(bit: Int) = this and (1 shl bit) == 0

/**
 * Color holds its bits as a ULong; toULong reinterprets the signed Long bit for bit. Colours whose
 * top bit is set arrive as negative Longs and still come back unchanged, undoing the
 * Color.value.toLong() used by the overloads below.
 */
internal fun packedColor(value: Long) = Color(value.toULong())

/** TextButton(onClick, modifier, enabled, shape, colors, elevation, content). */
@Suppress("UNCHECKED_CAST")
fun TextButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, content: Function3<RowScope, Composer, Int, Any?>,
    composer: Composer, changed: Int, default: Int,
) = composer.render {
    // Bit 0 is onClick and bit 1 modifier, so shape is bit 3. A defaulted enabled (bit 2 set)
    // always means enabled, whatever Boolean came with it. A defaulted elevation becomes null,
    // which is TextButton's own default.
    androidx.compose.material3.TextButton(
        { onClick() },
        modifier ?: Modifier,
        !default.given(2) || enabled,
        if (default.given(3)) shape!! else ButtonDefaults.textShape,
        if (default.given(4)) colors!! else ButtonDefaults.textButtonColors(),
        if (default.given(5)) elevation else null,
        content = content.composable<@Composable RowScope.() -> Unit>(),
    )
}

/** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
@Suppress("UNCHECKED_CAST")
fun Button(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
) = composer.render {
    // Same bit layout as TextButton, but a defaulted elevation becomes buttonElevation() and a
    // defaulted border null. contentPadding (bit 7) must be non-null when given.
    androidx.compose.material3.Button(
        { onClick() },
        modifier ?: Modifier,
        !default.given(2) || enabled,
        if (default.given(3)) shape!! else ButtonDefaults.shape,
        if (default.given(4)) colors!! else ButtonDefaults.buttonColors(),
        if (default.given(5)) elevation else ButtonDefaults.buttonElevation(),
        if (default.given(6)) border else null,
        if (default.given(7)) contentPadding!! else ButtonDefaults.ContentPadding,
        content = content.composable<@Composable RowScope.() -> Unit>(),
    )
}

/** OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, content). */
@Suppress("UNCHECKED_CAST")
fun OutlinedButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, content: Function3<RowScope, Composer, Int, Any?>,
    composer: Composer, changed: Int, default: Int,
) = composer.render {
    // The default border is built with the same effective enabled value as the button, so a
    // disabled button with the default border gets the disabled outline.
    androidx.compose.material3.OutlinedButton(
        { onClick() },
        modifier ?: Modifier,
        !default.given(2) || enabled,
        if (default.given(3)) shape!! else ButtonDefaults.outlinedShape,
        if (default.given(4)) colors!! else ButtonDefaults.outlinedButtonColors(),
        if (default.given(5)) elevation else null,
        if (default.given(6)) border else ButtonDefaults.outlinedButtonBorder(!default.given(2) || enabled),
        content = content.composable<@Composable RowScope.() -> Unit>(),
    )
}

/** Card(modifier, shape, colors, elevation, border, content). */
@Suppress("UNCHECKED_CAST")
fun Card(
    modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
    content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
) = composer.render {
    // This Card has no onClick, so modifier is bit 0 and shape bit 1. With default = 6 (bits 1 and
    // 2 set), shape and colours take their defaults, while elevation must be non-null and border
    // may be null.
    androidx.compose.material3.Card(
        modifier ?: Modifier,
        if (default.given(1)) shape!! else CardDefaults.shape,
        if (default.given(2)) colors!! else CardDefaults.cardColors(),
        if (default.given(3)) elevation!! else CardDefaults.cardElevation(),
        if (default.given(4)) border else null,
        content.composable<@Composable ColumnScope.() -> Unit>(),
    )
}

/** The clickable Card(onClick, modifier, enabled, shape, colors, elevation, content). */
@Suppress("UNCHECKED_CAST")
fun Card(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: CardColors?,
    elevation: CardElevation?, content: Function3<ColumnScope, Composer, Int, Any?>,
    composer: Composer, changed: Int, default: Int,
) = composer.render {
    // onClick takes bit 0, shifting every bit by one against the plain Card; no border is passed,
    // leaving it at Material3's default.
    androidx.compose.material3.Card(
        { onClick() },
        modifier ?: Modifier,
        !default.given(2) || enabled,
        if (default.given(3)) shape!! else CardDefaults.shape,
        if (default.given(4)) colors!! else CardDefaults.cardColors(),
        if (default.given(5)) elevation!! else CardDefaults.cardElevation(),
        content = content.composable<@Composable ColumnScope.() -> Unit>(),
    )
}

/** HorizontalDivider(modifier, thickness dp, colour). */
fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
    composer.render {
        // thickness arrives as a plain Float and becomes dp only when bit 1 is clear.
        androidx.compose.material3.HorizontalDivider(
            modifier ?: Modifier,
            if (default.given(1)) thickness.dp else DividerDefaults.Thickness,
            if (default.given(2)) packedColor(color) else DividerDefaults.color,
        )
    }

/** CardDefaults.cardColors(containerColor, contentColor). */
fun cardColors(containerColor: Long, contentColor: Long, composer: Composer, changed: Int, default: Int): CardColors =
    composer.render {
        // A defaulted container passes Color.Unspecified on to cardColors.
        val container = if (default.given(0)) packedColor(containerColor) else Color.Unspecified
        if (default.given(1)) {
            CardDefaults.cardColors(containerColor = container, contentColor = packedColor(contentColor))
        } else {
            // Without a given content colour, contentColorFor derives it from the container, so
            // the card's text follows whichever container was chosen.
            CardDefaults.cardColors(containerColor = container, contentColor = contentColorFor(container))
        }
    }

/**
 * The Color overloads re-pack through value.toLong(), which packedColor undoes, so both forms
 * arrive at the same colours.
 */
fun cardColors(containerColor: Color, contentColor: Color, composer: Composer, changed: Int, default: Int): CardColors =
    cardColors(containerColor.value.toLong(), contentColor.value.toLong(), composer, changed, default)

/**
 * Mixed form for callers that hold the container as a Color but the content colour already packed.
 */
fun cardColors(containerColor: Color, contentColor: Long, composer: Composer, changed: Int, default: Int): CardColors =
    cardColors(containerColor.value.toLong(), contentColor, composer, changed, default)

/** CardDefaults.cardElevation(defaultElevation dp), the other elevations at their defaults. */
fun cardElevation(default: Int, defaultElevation: Int): CardElevation =
    CardElevation(
        defaultElevation = if (default.given(0)) defaultElevation.dp else FilledCardTokens.ContainerElevation,
        pressedElevation = FilledCardTokens.PressedContainerElevation,
        focusedElevation = FilledCardTokens.FocusContainerElevation,
        hoveredElevation = FilledCardTokens.HoverContainerElevation,
        draggedElevation = FilledCardTokens.DraggedContainerElevation,
        disabledElevation = FilledCardTokens.DisabledContainerElevation,
    )

/**
 * NavigationBarItem as compiled callers pass it. The call carries no default mask: modifier,
 * enabled, alwaysShowLabel and colors arrive as the zero values compiled code passes for
 * parameters left at their defaults, and are taken at their defaults.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun NavigationBarItem(
    scope: RowScope, selected: Boolean, onClick: Function0<*>, icon: Function2<Composer, Int, Any?>,
    modifier: Modifier?, enabled: Boolean, label: Function2<Composer, Int, Any?>?, alwaysShowLabel: Boolean,
    colors: NavigationBarItemColors?, composer: Composer, changed: Int,
) = composer.render {
    // NavigationBarItem is an extension on RowScope, so the call needs the caller's scope as
    // receiver. With these argument types, the unqualified name resolves to Material3's function,
    // not to this one.
    with(scope) {
        NavigationBarItem(
            selected,
            { onClick() },
            icon as @Composable () -> Unit,
            modifier ?: Modifier,
            label = label as (@Composable () -> Unit)?,
            colors = colors ?: NavigationBarItemDefaults.colors(),
        )
    }
}

/** FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation). */
@Suppress("UNCHECKED_CAST")
fun FilterChip(
    selected: Boolean, onClick: Function0<*>, label: Function2<Composer, Int, Any?>, modifier: Modifier?,
    enabled: Boolean, leadingIcon: Function2<Composer, Int, Any?>?, trailingIcon: Function2<Composer, Int, Any?>?,
    shape: Shape?, colors: SelectableChipColors?, elevation: SelectableChipElevation?,
    composer: Composer, changed: Int, default: Int,
) = composer.render {
    // Computed once because the chip and filterChipBorder must agree on enabled. Bit 4 is enabled,
    // since selected, onClick, label and modifier take bits 0 to 3.
    val isEnabled = !default.given(4) || enabled
    // Icons given as null stay null, the same as their defaults; shape and colours must be
    // non-null when given.
    androidx.compose.material3.FilterChip(
        selected,
        { onClick() },
        label as @Composable () -> Unit,
        modifier ?: Modifier,
        isEnabled,
        if (default.given(5)) leadingIcon as (@Composable () -> Unit)? else null,
        if (default.given(6)) trailingIcon as (@Composable () -> Unit)? else null,
        if (default.given(7)) shape!! else FilterChipDefaults.shape,
        if (default.given(8)) colors!! else FilterChipDefaults.filterChipColors(),
        if (default.given(9)) elevation else FilterChipDefaults.filterChipElevation(),
        FilterChipDefaults.filterChipBorder(isEnabled, selected),
    )
}

/** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize dp, drawStopIndicator). */
@OptIn(ExperimentalMaterial3Api::class)
fun LinearProgressIndicator(
    progress: () -> Float, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
    drawStopIndicator: (DrawScope.() -> Unit)?, composer: Composer, changed: Int, default: Int,
) = composer.render {
    // Colour and cap are resolved before the call because the default stop indicator below draws
    // with the same effective values.
    val barColor = if (default.given(2)) packedColor(color) else ProgressIndicatorDefaults.linearColor
    // strokeCap arrives as its raw Int and is wrapped back into StrokeCap.
    val cap = if (default.given(4)) StrokeCap(strokeCap) else ProgressIndicatorDefaults.LinearStrokeCap
    androidx.compose.material3.LinearProgressIndicator(
        progress,
        modifier ?: Modifier,
        barColor,
        if (default.given(3)) packedColor(trackColor) else ProgressIndicatorDefaults.linearTrackColor,
        cap,
        if (default.given(5)) gapSize.dp else ProgressIndicatorDefaults.LinearIndicatorTrackGapSize,
        if (default.given(6)) drawStopIndicator!! else {
            {
                // A defaulted stop indicator is drawn through ProgressIndicatorDefaults with the
                // track stop size, the bar's colour and its cap, so a custom bar colour also tints
                // the stop.
                ProgressIndicatorDefaults.drawStopIndicator(
                    this, ProgressIndicatorDefaults.LinearTrackStopIndicatorSize, barColor, cap,
                )
            }
        },
    )
}

/** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fab position, colours, insets, content). */
@Suppress("UNCHECKED_CAST")
fun Scaffold(
    modifier: Modifier?, topBar: Function2<Composer, Int, Any?>?, bottomBar: Function2<Composer, Int, Any?>?,
    snackbarHost: Function2<Composer, Int, Any?>?, floatingActionButton: Function2<Composer, Int, Any?>?,
    floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
    content: Function3<PaddingValues, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
) = composer.render {
    val empty: @Composable () -> Unit = {}
    // A slot is cast only when its bit is clear, so a given slot must be non-null; defaulted slots
    // render the empty lambda.
    fun slot(bit: Int, value: Function2<Composer, Int, Any?>?) =
        if (default.given(bit)) value as @Composable () -> Unit else empty
    // The container is resolved first because the default content colour is derived from it
    // through contentColorFor.
    val container = if (default.given(6)) packedColor(containerColor) else MaterialTheme.colorScheme.background
    // Bit layout: modifier 0, the four slots 1 to 4, FAB position 5, container 6, content colour 7
    // and insets 8, which must be non-null when given. For example, default = 0b111111110 passes
    // only the modifier, besides the always-used content.
    androidx.compose.material3.Scaffold(
        modifier ?: Modifier,
        slot(1, topBar),
        slot(2, bottomBar),
        slot(3, snackbarHost),
        slot(4, floatingActionButton),
        if (default.given(5)) FabPosition(floatingActionButtonPosition) else FabPosition.End,
        container,
        if (default.given(7)) packedColor(contentColor) else contentColorFor(container),
        if (default.given(8)) contentWindowInsets!! else ScaffoldDefaults.contentWindowInsets,
        content.composable<@Composable (PaddingValues) -> Unit>(),
    )
}
