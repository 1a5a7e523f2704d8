package app.learning

/** How well a card was recalled, on the SM-2 quality scale (0 to 5). */
enum class ReviewGrade(val quality: Int) {
    AGAIN(1),
    HARD(3),
    GOOD(4),
    EASY(5);

    companion object {
        /** Qualities below 3 count as not recalled. */
        fun from(quality: Int): ReviewGrade =
            when {
                quality < 3 -> AGAIN
                quality == 3 -> HARD
                quality == 4 -> GOOD
                else -> EASY
            }
    }
}
