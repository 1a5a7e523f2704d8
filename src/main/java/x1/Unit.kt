package x1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Minified names of Compose units.

typealias k_2 = LayoutDirection

typealias b_2 = Density

/** Density, built from its two values. */
typealias c_2 = Density

fun c_2(density: Float, fontScale: Float): Density = Density(density, fontScale)
