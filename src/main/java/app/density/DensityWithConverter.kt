/*
 * Provides a Compose Density whose sp-to-dp and dp-to-sp conversions go through the given
 * FontScaleConverter rather than the plain fontScale factor. The density and fontScale values are
 * kept exactly as passed.
 */
package app.density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

/**
 * Density implementation that converts between sp and dp with a font scale converter.
 */
data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {
    /**
     * Only Sp units convert. Any other TextUnit type, such as Em or Unspecified, throws
     * IllegalStateException through error.
     */
    override fun TextUnit.toDp(): Dp =
        if (type == TextUnitType.Sp) Dp(converter.convertSpToDp(value))
        else error("Only Sp can convert to Px")

    override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp
}
