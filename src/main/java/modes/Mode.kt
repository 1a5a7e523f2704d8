package modes

/** The theme mode under the name the mode card uses. */
typealias Mode = theme.ThemeMode
