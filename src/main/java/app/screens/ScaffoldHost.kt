package app.screens

import androidx.compose.runtime.Composer
import app.worker.WorkerUtils

/** The lesson list's scaffold (WorkerUtils.LessonListScreen): the top bar's arrow calls [onBack], a lesson's card hands the lesson to [onOpenLesson]. */
object ScaffoldHost {
    fun render(changed: Int, onBack: () -> Any?, onOpenLesson: (Any?) -> Any?, composer: Composer) =
        WorkerUtils.LessonListScreen(changed, onBack, onOpenLesson, composer)
}
