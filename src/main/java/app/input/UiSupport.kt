/*
 * Lets a caller that holds only a Composer embed an Android View: Content casts the untyped
 * factory to a Context-to-View function and renders AndroidView with it through composer.render.
 */
package app.input

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.render

object UiSupport {
    /** AndroidView(factory = [factory], modifier = [modifier]) through [composer]. */
    @JvmStatic
    fun Content(changed: Int, modifier: Modifier, factory: Function1<*, *>, composer: Composer) =
        composer.render { AndroidView(factory as (Context) -> View, modifier) }
}
