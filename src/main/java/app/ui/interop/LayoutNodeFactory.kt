/*
 * Builds, on demand, the LayoutNode that hosts an Android view. invoke casts ownerView to Owner
 * and passes it to viewFactoryHolder along with the stored context, view factory, parent
 * composition context, saved-state registry and key hash. It returns that holder's layout node, so
 * each call builds a new holder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package app.ui.interop

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import kotlin.jvm.internal.Lambda

class LayoutNodeFactory(
    private val context: Context,
    private val factory: Function1<*, *>,
    private val parentContext: CompositionContext,
    private val stateRegistry: SaveableStateRegistry?,
    private val compositeKeyHash: Int,
    private val ownerView: View?
) : Lambda<LayoutNode>(0), () -> LayoutNode {
    override fun invoke(): LayoutNode {
        // ownerView must also be an Owner. A null or plain View fails this cast when invoke runs,
        // not when the factory is built.
        val owner = ownerView as Owner
        return viewFactoryHolder(context, factory, parentContext, stateRegistry, compositeKeyHash, owner).layoutNode
    }
}
