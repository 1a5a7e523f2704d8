package app.competency.ui

/**
 * Holds a lesson's slug, title and index for display.
 */
internal data class LastLessonUi(
    val slug: String,
    val title: String,
    val index: Int,
)
