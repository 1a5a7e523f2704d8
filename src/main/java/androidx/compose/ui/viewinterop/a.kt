@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import app.ui.render
/** AndroidView under its minified names: the composable with an explicit composer, and a node's view holder. */
object a {
    /** AndroidView(factory = [factory], modifier = [modifier]). */
    @JvmStatic
    fun a(changed: Int, modifier: Modifier, factory: Function1<*, *>, composer: Composer) =
        composer.render { AndroidView(factory as (Context) -> View, modifier) }

    /** AndroidView(factory = [factory], modifier = [modifier], update = [update]). */
    @JvmStatic
    fun b(factory: Function1<*, *>, modifier: Modifier, update: (View) -> Unit, composer: Composer, changed: Int) =
        composer.render { AndroidView(factory as (Context) -> View, modifier, update) }

    /** The view holder of an AndroidView's layout node. */
    @JvmStatic
    fun c(node: LayoutNode) = checkNotNull(node.interopViewFactoryHolder) as ViewFactoryHolder<View>
}
