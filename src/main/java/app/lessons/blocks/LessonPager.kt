package app.lessons.blocks

/** A pager over the lessons: [currentPage] is the page shown, 0 for the first lesson. */
fun interface LessonPager {
    fun currentPage(): Int
}
