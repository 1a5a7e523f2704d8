package app.lessons

/** A lesson of the catalog (the shipped lesson with its sections of blocks). */
typealias Lesson = app.lessons.blocks.Lesson

/** The shipped lessons. */
typealias LessonCatalog = lessons.LessonCatalog
