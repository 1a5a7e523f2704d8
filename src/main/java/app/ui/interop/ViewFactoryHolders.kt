@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package app.ui.interop

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.ViewFactoryHolder

/** The holder of a view that [factory] makes, owned by [owner]; its layoutNode goes into the composition. */
fun viewFactoryHolder(
    context: Context,
    factory: Function1<*, *>,
    parentContext: CompositionContext,
    stateRegistry: SaveableStateRegistry?,
    compositeKeyHash: Int,
    owner: Owner,
) = ViewFactoryHolder(context, factory as (Context) -> View, parentContext, stateRegistry, compositeKeyHash, owner)
