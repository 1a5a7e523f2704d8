package accessibility

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/** Who the app is set up for; the order counts (0 both audiences' tiles, 1 kids, 2 seniors). */
enum class AudienceMode { STANDARD, KIDS, SENIORS }

/** The audience mode of the settings, provided at the app's root. */
val LocalAudienceMode = staticCompositionLocalOf { AudienceMode.STANDARD }

/** Corner sizes of the home cards and tiles. */
object UiDimens {
    val cardCorner = 16.dp
    val tileCorner = 12.dp
}
