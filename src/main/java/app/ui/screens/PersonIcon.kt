package app.ui.screens

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

@JvmField
var personIcon: ImageVector? = null

/**
 * Built on the first call and cached in personIcon, so later calls return the same instance. In
 * the 24-unit viewport it draws a head circle of radius 4 at (12, 8) over a shoulder block from y
 * 14 to 20.
 */
fun getPersonIcon(): ImageVector {
    val cached = personIcon
    if (cached != null) {
        return cached
    }
    return materialIcon(name = "Filled.Person") {
        materialPath {
            moveTo(12.0f, 12.0f)
            curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
            reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
            reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f)
            reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
            close()
            moveTo(12.0f, 14.0f)
            curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
            verticalLineToRelative(2.0f)
            horizontalLineToRelative(16.0f)
            verticalLineToRelative(-2.0f)
            curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
            close()
        }
    }.also { result -> personIcon = result }
}
