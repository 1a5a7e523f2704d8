package app.navigation

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import androidx.navigation.NavHostController
import app.lessons.blocks.Lesson
import app.settings.ToggleCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Callback lambdas selected by index
class AppCallbacks(
    val first: Any,
    val second: Any,
    val third: Any,
    val index: Int,
) : (Any?) -> Any? {
    /**
     * The constructor fields are untyped and cast per branch. Branches 0, 1 and 3 expect a
     * CoroutineScope and the KiKompetenzApp first, then a NavHostController, the Lesson or a
     * Context; branch 2 takes the sign-in page's states. A mismatch throws only when invoked.
     */
    override fun invoke(argument: Any?): Any? =
        when (index) {
            0 -> {
                // The lesson list hands over the lesson that was clicked; the next lesson is chosen in its domain.
                val domain = (argument as Lesson).domain
                val task = NextLessonCoroutine(second as KiKompetenzApp, domain, third as NavHostController)
                (first as CoroutineScope).launch {
                    // The launch is fire-and-forget, so this returns Unit at once and the work is
                    // cancelled with the scope.
                    task.invoke()
                }
                Unit
            }
            1 -> {
                val slug = argument as String
                val task = OpenLessonCoroutine(second as KiKompetenzApp, slug, third as Lesson)
                (first as CoroutineScope).launch {
                    task.invoke()
                }
                Unit
            }
            2 -> loginWebView(first, second, third, argument)
            else -> {
                // Every index other than 0–2 lands here, and the argument must be a Boolean.
                val enabled = argument as Boolean
                val task = ToggleCoroutine(second as KiKompetenzApp, enabled, third as Context)
                (first as CoroutineScope).launch {
                    task.invoke()
                }
                Unit
            }
        }
}
