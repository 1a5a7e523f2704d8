package app.competency.ui

/**
 * Holds a lesson's slug, index and title for display.
 */
data class LastLessonUi(
    val slug: String,
    val index: Int,
    val title: String,
)
