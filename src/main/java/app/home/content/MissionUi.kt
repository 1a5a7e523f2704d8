package app.home.content

/** A mission of the month as the home shows it. */
data class MissionUi(val key: String, val label: String, val xp: Int, val done: Boolean)
