@file:JvmName("IconKt")

package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.render

/** Icon as compiled callers pass it: tint packed into a long, bit 3 of [default] set for the default tint. */
fun Icon(image: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
    composer.render {
        androidx.compose.material3.Icon(image, description, modifier ?: Modifier, if (default.given(3)) packedColor(tint) else LocalContentColor.current)
    }
}

/** The same with the tint as a Color. */
fun Icon(image: ImageVector, description: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) =
    Icon(image, description, modifier, tint.value.toLong(), composer, changed, default)
