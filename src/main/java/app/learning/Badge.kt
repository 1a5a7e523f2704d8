package app.learning

/** A badge with its emoji, title and description. */
data class Badge(
    val id: String,
    val emoji: String,
    val title: String,
    val description: String,
)
