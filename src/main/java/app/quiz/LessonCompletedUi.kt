/*
 * Holds a finished lesson's score percentage, XP gained (25 unless given) and an optional next
 * slug.
 */
package app.quiz

data class LessonCompletedUi(
    val scorePct: Int,
    val xpGained: Int = 25,
    val nextSlug: String?,
)
