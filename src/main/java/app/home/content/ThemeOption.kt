package app.home.content

import theme.ThemeMode

/** A choice of the theme-mode card: the mode and its label's string id. */
data class ThemeOption(val theme: ThemeMode, val label: Int)
