@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import androidx.compose.foundation.BorderStroke
import app.ui.composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.tokens.FilledCardTokens
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui.render
// Minified names of Material3: the theme's locals, their fields, and components.

typealias X_2 = ColorScheme

typealias n2_2 = Typography

/** LocalColorScheme. */
object Z_2 {
    @JvmField
    val a = LocalColorScheme
}

/** LocalTypography. */
object o2_2 {
    @JvmField
    val a = LocalTypography
}

// ColorScheme and Typography fields, in the order Material3 declares them.

val ColorScheme.a get() = primary
val ColorScheme.b get() = onPrimary
val ColorScheme.c get() = primaryContainer
val ColorScheme.d get() = onPrimaryContainer
val ColorScheme.h get() = secondaryContainer
val ColorScheme.i get() = onSecondaryContainer
val ColorScheme.l get() = tertiaryContainer
val ColorScheme.m get() = onTertiaryContainer
val ColorScheme.p get() = surface
val ColorScheme.q get() = onSurface
val ColorScheme.r get() = surfaceVariant
val ColorScheme.s get() = onSurfaceVariant
@get:JvmName("getCapitalB")
val ColorScheme.B get() = outlineVariant

val Typography.b get() = displayMedium
val Typography.c get() = displaySmall
val Typography.e get() = headlineMedium
val Typography.f get() = headlineSmall
val Typography.g get() = titleLarge
val Typography.h get() = titleMedium
val Typography.i get() = titleSmall
val Typography.k get() = bodyMedium
val Typography.l get() = bodySmall
val Typography.m get() = labelLarge
val Typography.n get() = labelMedium
val Typography.o get() = labelSmall

typealias D_2 = CardColors

/** True when the [bit]-th parameter was passed, not left at its default. */
private fun Int.given(bit: Int) = this and (1 shl bit) == 0

private fun packedColor(value: Long) = Color(value.toULong())

/**
 * Buttons, cards, the divider, and the theme's colour scheme and typography. The forms with a
 * composer take the arguments as compiled callers pass them, with the default mask last (bit n
 * set when the real composable's n-th parameter was left at its default).
 */
object x0_2 {
    @Composable
    fun i(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = TextButton(onClick = onClick, content = content)

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Function3<RowScope, Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = composer.render {
        TextButton(
            { onClick() },
            modifier ?: Modifier,
            !default.given(2) || enabled,
            if (default.given(3)) shape!! else ButtonDefaults.textShape,
            if (default.given(4)) colors!! else ButtonDefaults.textButtonColors(),
            if (default.given(5)) elevation else null,
            content = content.composable<@Composable RowScope.() -> Unit>(),
        )
    }

    /** Button with the content only. */
    @Composable
    fun b(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = Button(onClick = onClick, content = content)

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
    ) = composer.render {
        Button(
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

    /** OutlinedButton with the arguments given by name. */
    @Composable
    fun h(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors, border: BorderStroke?,
        content: @Composable RowScope.() -> Unit,
    ) = OutlinedButton(onClick, modifier, enabled, shape, colors, border = border, content = content)

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, content: Function3<RowScope, Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = composer.render {
        OutlinedButton(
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

    /** Card with a modifier and colours. */
    @Composable
    fun c(modifier: Modifier, colors: CardColors, content: @Composable ColumnScope.() -> Unit) =
        Card(modifier, colors = colors, content = content)

    /** Card(modifier, shape, colors, elevation, border, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
    ) = composer.render {
        Card(
            modifier ?: Modifier,
            if (default.given(1)) shape!! else CardDefaults.shape,
            if (default.given(2)) colors!! else CardDefaults.cardColors(),
            if (default.given(3)) elevation!! else CardDefaults.cardElevation(),
            if (default.given(4)) border else null,
            content.composable<@Composable ColumnScope.() -> Unit>(),
        )
    }

    /** The clickable Card(onClick, modifier, enabled, shape, colors, elevation, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: CardColors?,
        elevation: CardElevation?, content: Function3<ColumnScope, Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int,
    ) = composer.render {
        Card(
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
    @JvmStatic
    fun e(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        composer.render {
            HorizontalDivider(
                modifier ?: Modifier,
                if (default.given(1)) thickness.dp else DividerDefaults.Thickness,
                if (default.given(2)) packedColor(color) else DividerDefaults.color,
            )
        }

    /** CardDefaults.cardColors(containerColor). */
    @Composable
    fun k(containerColor: Color): CardColors = CardDefaults.cardColors(containerColor = containerColor)

    /** CardDefaults.cardColors(containerColor, contentColor). */
    @JvmStatic
    fun k(containerColor: Long, contentColor: Long, composer: Composer, changed: Int, default: Int): CardColors =
        composer.render {
            val container = if (default.given(0)) packedColor(containerColor) else Color.Unspecified
            if (default.given(1)) {
                CardDefaults.cardColors(containerColor = container, contentColor = packedColor(contentColor))
            } else {
                CardDefaults.cardColors(containerColor = container, contentColor = contentColorFor(container))
            }
        }

    @JvmStatic
    fun k(containerColor: Color, contentColor: Color, composer: Composer, changed: Int, default: Int): CardColors =
        k(containerColor.value.toLong(), contentColor.value.toLong(), composer, changed, default)

    @JvmStatic
    fun k(containerColor: Color, contentColor: Long, composer: Composer, changed: Int, default: Int): CardColors =
        k(containerColor.value.toLong(), contentColor, composer, changed, default)

    /** CardDefaults.cardElevation(defaultElevation dp), the other elevations at their defaults. */
    @JvmStatic
    fun l(default: Int, defaultElevation: Int): CardElevation =
        CardElevation(
            defaultElevation = if (default.given(0)) defaultElevation.dp else FilledCardTokens.ContainerElevation,
            pressedElevation = FilledCardTokens.PressedContainerElevation,
            focusedElevation = FilledCardTokens.FocusContainerElevation,
            hoveredElevation = FilledCardTokens.HoverContainerElevation,
            draggedElevation = FilledCardTokens.DraggedContainerElevation,
            disabledElevation = FilledCardTokens.DisabledContainerElevation,
        )

    /** MaterialTheme.colorScheme. */
    @JvmStatic
    fun m(composer: Composer): ColorScheme = composer.render { MaterialTheme.colorScheme }

    /** MaterialTheme.typography. */
    @JvmStatic
    fun o(composer: Composer): Typography = composer.render { MaterialTheme.typography }
}

/** ButtonDefaults: the content padding and the button colours. */
object w_2 {
    @JvmField
    val a: PaddingValues = ButtonDefaults.ContentPadding

    /** ButtonDefaults.buttonColors(containerColor). */
    @JvmStatic
    fun a(containerColor: Long, composer: Composer): ButtonColors =
        composer.render { ButtonDefaults.buttonColors(containerColor = packedColor(containerColor)) }

    /** ButtonDefaults.outlinedButtonColors(containerColor). */
    @Composable
    fun d(containerColor: Color): ButtonColors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor)
}

/**
 * NavigationBarItem as compiled callers pass it. The call carries no default mask: modifier,
 * enabled, alwaysShowLabel and colors arrive as the zero values compiled code passes for
 * parameters left at their defaults, and are taken at their defaults.
 */
object i1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        scope: RowScope, selected: Boolean, onClick: Function0<*>, icon: Function2<Composer, Int, Any?>,
        modifier: Modifier?, enabled: Boolean, label: Function2<Composer, Int, Any?>?, alwaysShowLabel: Boolean,
        colors: NavigationBarItemColors?, composer: Composer, changed: Int,
    ) = composer.render {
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
}

/** FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation). */
object W_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        selected: Boolean, onClick: Function0<*>, label: Function2<Composer, Int, Any?>, modifier: Modifier?,
        enabled: Boolean, leadingIcon: Function2<Composer, Int, Any?>?, trailingIcon: Function2<Composer, Int, Any?>?,
        shape: Shape?, colors: SelectableChipColors?, elevation: SelectableChipElevation?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.render {
        val isEnabled = !default.given(4) || enabled
        FilterChip(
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
}

/** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize dp, drawStopIndicator). */
object B1_2 {
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun b(
        progress: () -> Float, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: (DrawScope.() -> Unit)?, composer: Composer, changed: Int, default: Int,
    ) = composer.render {
        val barColor = if (default.given(2)) packedColor(color) else ProgressIndicatorDefaults.linearColor
        val cap = if (default.given(4)) StrokeCap(strokeCap) else ProgressIndicatorDefaults.LinearStrokeCap
        LinearProgressIndicator(
            progress,
            modifier ?: Modifier,
            barColor,
            if (default.given(3)) packedColor(trackColor) else ProgressIndicatorDefaults.linearTrackColor,
            cap,
            if (default.given(5)) gapSize.dp else ProgressIndicatorDefaults.LinearIndicatorTrackGapSize,
            if (default.given(6)) drawStopIndicator!! else {
                {
                    ProgressIndicatorDefaults.drawStopIndicator(
                        this, ProgressIndicatorDefaults.LinearTrackStopIndicatorSize, barColor, cap,
                    )
                }
            },
        )
    }
}

/** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fab position, colours, insets, content). */
object H1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, topBar: Function2<Composer, Int, Any?>?, bottomBar: Function2<Composer, Int, Any?>?,
        snackbarHost: Function2<Composer, Int, Any?>?, floatingActionButton: Function2<Composer, Int, Any?>?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Function3<PaddingValues, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int,
    ) = composer.render {
        val empty: @Composable () -> Unit = {}
        fun slot(bit: Int, value: Function2<Composer, Int, Any?>?) =
            if (default.given(bit)) value as @Composable () -> Unit else empty
        val container = if (default.given(6)) packedColor(containerColor) else MaterialTheme.colorScheme.background
        Scaffold(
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
}

/** Top app bars. */
object n_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun b(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit) =
        TopAppBar(title = title, navigationIcon = navigationIcon)
}

/**
 * Text as compiled callers pass it: colour and sizes packed into longs, and a mask of the
 * arguments left at their defaults (bit n for Text's n-th parameter).
 */
object g2_2 {
    /** Text with the arguments given by name. */
    @Composable
    fun b(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontWeight: FontWeight? = null,
        style: TextStyle = LocalTextStyle.current,
    ) = Text(text, modifier, color, fontWeight = fontWeight, style = style)

    @JvmStatic
    @JvmName("b")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        composer.render {
            Text(
                text,
                modifier ?: Modifier,
                if (given(2)) Color(color.toULong()) else Color.Unspecified,
                if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
                fontWeight = fontWeight,
                letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
                textAlign = textAlign,
                lineHeight = if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
                softWrap = !given(12) || softWrap,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                style = style ?: LocalTextStyle.current,
            )
        }
    }

    /** The same with the colour as a Color. */
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier?,
        color: Color,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = b(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, default)
}

/** Icon as compiled callers pass it: tint packed into a long, bit 3 of [default] set for the default tint. */
object t0_2 {
    @JvmStatic
    fun a(image: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        composer.render {
            Icon(image, description, modifier ?: Modifier, if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
        }
    }

    /** The same with the tint as a Color. */
    @JvmStatic
    fun a(image: ImageVector, description: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) =
        a(image, description, modifier, tint.value.toLong(), composer, changed, default)
}
