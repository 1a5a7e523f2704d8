package theme

/** The theme mode setting, stored by [value]: [STANDARD] follows the system, the others fix light or dark. */
enum class ThemeMode(val value: String) {
    STANDARD("standard"),
    LIGHT("light"),
    DARK("dark");

    companion object {
        fun fromValue(value: String?): ThemeMode = entries.firstOrNull { it.value == value } ?: STANDARD
    }
}
