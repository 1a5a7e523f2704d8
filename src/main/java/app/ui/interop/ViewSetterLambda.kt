/*
 * Provides the setters that push AndroidView parameters onto the ViewFactoryHolder inside a
 * LayoutNode. Each companion instance is a two-argument callback taking a node and a value, and
 * its kind picks which holder property to write. The last kind turns Compose's layout direction
 * into the holder view's own layoutDirection. Every branch fetches the holder through
 * requireViewFactoryHolder first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package app.ui.interop

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.jvm.internal.Lambda

/**
 * arity goes to Lambda. The companion builds each instance with arity 2, matching invoke's node
 * and value.
 */
class ViewSetterLambda(arity: Int, private val kind: Int) : Lambda<Unit>(arity), (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val node = p1 as LayoutNode
                val block = p2 as (View) -> Unit
                node.requireViewFactoryHolder().updateBlock = block
            }
            1 -> {
                val node = p1 as LayoutNode
                val block = p2 as (View) -> Unit
                node.requireViewFactoryHolder().releaseBlock = block
            }
            2 -> {
                val node = p1 as LayoutNode
                val modifier = p2 as Modifier
                node.requireViewFactoryHolder().modifier = modifier
            }
            3 -> {
                val node = p1 as LayoutNode
                val density = p2 as Density
                node.requireViewFactoryHolder().density = density
            }
            4 -> {
                val node = p1 as LayoutNode
                // A null lifecycle owner is accepted and stored as is.
                val owner = p2 as LifecycleOwner?
                node.requireViewFactoryHolder().lifecycleOwner = owner
            }
            5 -> {
                val node = p1 as LayoutNode
                // A null saved-state owner is accepted and stored as is.
                val owner = p2 as SavedStateRegistryOwner?
                node.requireViewFactoryHolder().savedStateRegistryOwner = owner
            }
            else -> {
                val node = p1 as LayoutNode
                val direction = p2 as LayoutDirection
                val view: View = node.requireViewFactoryHolder()
                // The when covers both LayoutDirection values, so it needs no else branch.
                view.layoutDirection = when (direction) {
                    LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                    LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
                }
            }
        }
    }

    companion object {
        @JvmField
        val UpdateBlockSetter = ViewSetterLambda(2, 0)

        @JvmField
        val ReleaseBlockSetter = ViewSetterLambda(2, 1)

        @JvmField
        val ModifierSetter = ViewSetterLambda(2, 2)

        @JvmField
        val DensitySetter = ViewSetterLambda(2, 3)

        @JvmField
        val LifecycleOwnerSetter = ViewSetterLambda(2, 4)

        @JvmField
        val SavedStateOwnerSetter = ViewSetterLambda(2, 5)

        @JvmField
        val LayoutDirectionSetter = ViewSetterLambda(2, 6)
    }
}

/**
 * checkNotNull throws IllegalStateException when the node carries no interop holder. The unchecked
 * cast lets the setters assign View-typed blocks.
 */
@Suppress("UNCHECKED_CAST")
private fun LayoutNode.requireViewFactoryHolder() = checkNotNull(interopViewFactoryHolder) as ViewFactoryHolder<View>
