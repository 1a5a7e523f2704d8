/*
 * Lets compiled callers draw Material3 Text when colour and text units come packed into longs
 * along with a mask of defaulted arguments. The Long overload rebuilds each value and falls back
 * to Text's own default wherever the mask says so. The Color overload only turns the colour into
 * its long value and delegates, so both share one path.
 */
@file:JvmName("TextKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui.render

/**
 * Text as compiled callers pass it: colour and sizes packed into longs, and a mask of the
 * arguments left at their defaults (bit n for Text's n-th parameter).
 */
@JvmName("Text")
fun Text(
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
    composer.render {
        // Each default.given(n) picks between the passed value and Text's own default, so a field
        // not given becomes Unspecified, Clip, Int.MAX_VALUE or 1, and maxLines is Int.MAX_VALUE
        // whatever number was passed. softWrap is true when bit 12 is not given and otherwise
        // takes the passed flag. A null modifier falls back to Modifier and a null style to
        // LocalTextStyle.current, while a null fontWeight or textAlign goes straight through to
        // Text, which accepts null.
        androidx.compose.material3.Text(
            text,
            modifier ?: Modifier,
            if (default.given(2)) packedColor(color) else Color.Unspecified,
            if (default.given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = fontWeight,
            letterSpacing = if (default.given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            textAlign = textAlign,
            lineHeight = if (default.given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (default.given(11)) TextOverflow(overflow) else TextOverflow.Clip,
            softWrap = !default.given(12) || softWrap,
            maxLines = if (default.given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (default.given(14)) minLines else 1,
            style = style ?: LocalTextStyle.current,
        )
    }
}

/** The same with the colour as a Color. */
fun Text(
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
) = Text(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
    maxLines, minLines, style, composer, changed, changed1, default)
