package app.progress

import app.lessons.blocks.QuestionModule

/** The progress kept on the device, as the item list names it. */
typealias ProgressStore = app.learning.ProgressStore

/** Stores the points of the answer to question [index] of [item] as that question's result (of 100). */
suspend fun ProgressStore.saveAnswer(item: QuestionModule, index: Int, points: Int) =
    recordProgress(points, 100, "${item.title}#$index")
