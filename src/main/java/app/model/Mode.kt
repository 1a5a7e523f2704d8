package app.model

/** The theme mode under the name the settings list uses. */
typealias Mode = theme.ThemeMode
