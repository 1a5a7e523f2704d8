@file:OptIn(InternalComposeApi::class)

package app.worker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.render
import app.ui.updateScope
import material.Scaffold
import screens.ContentLambda
import topbar.TopBarLambda
import topbar.TopBarRestartLambda

// The about page's screen, moved out of WorkerUtils' companion.

/** The about page: a top bar with back, and the about body (contact address 2131427366). */
fun InfoScreen(onBack: () -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1026310885)
    // The single parameter slot holds 4 when composer.changedInstance reports a change and 2 otherwise;
    // the body is skipped only when the masked value is 2 and composer.skipping holds.
    if (((changed or (if (composer.changedInstance(onBack)) 4 else 2)) and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(LocalContext)
        val text = composer.render { stringResource(2131427366) }
        Scaffold(null, composer.render { rememberComposableLambda(-1088752735, true, TopBarLambda(onBack, 9)) }, null, null, null, 0, 0L, 0L, null,
            composer.render { rememberComposableLambda(301159926, true, ContentLambda(3, text, context)) }, composer, 805306416, 509)
    }
    // Registers how this function is called again on recomposition.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TopBarRestartLambda(onBack, changed, 2))
    }
}
