package lessons

import app.lessons.blocks.LessonBlocks

/** The shipped lessons. */
object LessonCatalog {
    val lessons
        get() = LessonBlocks.all
}
