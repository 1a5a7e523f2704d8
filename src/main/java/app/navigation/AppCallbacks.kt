package app.navigation

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.lessons.blocks.Lesson
import app.login.LoginWebViewClient
import app.settings.ToggleCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Callback lambdas selected by index
class AppCallbacks(
    val scope: Any,
    val app: Any,
    val navController: Any,
    val index: Int,
) : (Any?) -> Any? {
    /**
     * The constructor fields are untyped and cast per branch. Branch 0 expects a CoroutineScope,
     * KiKompetenzApp and NavHostController, and a mismatch throws only when invoked.
     */
    override fun invoke(argument: Any?): Any? =
        when (index) {
            0 -> {
                // The lesson list hands over the lesson that was clicked; the next lesson is chosen in its domain.
                val domain = (argument as Lesson).domain
                val task = NextLessonCoroutine(app as KiKompetenzApp, domain, navController as NavHostController)
                (scope as CoroutineScope).launch {
                    // The launch is fire-and-forget, so this returns Unit at once and the work is
                    // cancelled with the scope.
                    task.invoke()
                }
                Unit
            }
            1 -> {
                val slug = argument as String
                val task = OpenLessonCoroutine(app as KiKompetenzApp, slug, navController as Lesson)
                (scope as CoroutineScope).launch {
                    task.invoke()
                }
                Unit
            }
            2 -> loginWebView(scope, app, navController, argument)
            else -> {
                // Every index other than 0–2 lands here, and the argument must be a Boolean.
                val enabled = argument as Boolean
                val task = ToggleCoroutine(app as KiKompetenzApp, enabled, navController as Context)
                (scope as CoroutineScope).launch {
                    task.invoke()
                }
                Unit
            }
        }
}
