package app.density

/** Compose's Density, under its minified name. */
typealias b_2 = androidx.compose.ui.unit.Density
