package app.screens

import app.worker.WorkerUtils
import s0.o_2

/** The lesson list's scaffold (WorkerUtils.LessonListScreen): the top bar's arrow calls [onBack], a lesson's card hands the lesson to [onOpenLesson]. */
object ScaffoldHost {
    fun render(changed: Int, onBack: () -> Any?, onOpenLesson: (Any?) -> Any?, composer: o_2) =
        WorkerUtils.LessonListScreen(changed, onBack, onOpenLesson, composer)
}
