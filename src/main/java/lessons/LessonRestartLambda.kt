/*
 * Re-runs WorkerUtils.LessonListScreen with the captured callbacks when Compose restarts that
 * scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lessons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.worker.WorkerUtils

/** How the lesson list is composed again (1, WorkerUtils.LessonListScreen). */
class LessonRestartLambda(private val onBack: () -> Any?, private val onOpenLesson: (Any?) -> Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Any? {
    /**
     * The Int the runtime passes is ignored; the captured changed flags are used with bit 0 set,
     * then passed through updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int): Any? =
        WorkerUtils.LessonListScreen(updateChangedFlags(changed or 1), onBack, onOpenLesson, composer)
}
