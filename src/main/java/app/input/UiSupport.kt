package app.input

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object UiSupport {
    /** AndroidView(factory = [factory], modifier = [modifier]) through [composer]. */
    @JvmStatic
    fun Content(changed: Int, modifier: Modifier, factory: Function1<*, *>, composer: Composer) =
        androidx.compose.ui.viewinterop.a.a(changed, modifier, factory, composer)
}
