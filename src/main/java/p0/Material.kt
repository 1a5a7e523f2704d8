@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import androidx.compose.foundation.layout.RowScope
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
import s0.render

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

/** Buttons and cards. */
object x0_2 {
    @Composable
    fun i(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = TextButton(onClick = onClick, content = content)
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

/** Icon as compiled callers pass it: tint packed into a long, bit 2 of [default] for the default tint. */
object t0_2 {
    @JvmStatic
    fun a(image: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        composer.render {
            Icon(image, description, modifier ?: Modifier, if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
        }
    }
}
