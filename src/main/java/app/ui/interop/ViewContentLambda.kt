/*
 * Holds two composable content lambdas in one class. Kind 0 shows the stored view factory through
 * AndroidView with the modifier. Any other kind calls UiSupport.Content with the modifier, the
 * block and recomputed changed flags. The public constructors differ only in parameter order, and
 * that order sets the kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.interop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.input.UiSupport
import app.ui.render
import kotlin.jvm.internal.Lambda

class ViewContentLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val block: Function1<*, *>,
    private val changed: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * Modifier first gives kind 1. Block first, in the next constructor, gives kind 0.
     */
    constructor(modifier: Modifier, block: Function1<*, *>, changed: Int) : this(1, modifier, block, changed)

    constructor(block: Function1<*, *>, modifier: Modifier, changed: Int) : this(0, modifier, block, changed)

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // For kind 1, changed or 1 sets the lowest flag bit before updateChangedFlags adjusts the
        // flags for this call. Example: stored 6 becomes 7.
        when (kind) {
            0 -> {
                composer.render { AndroidView(block as (Context) -> View, modifier) }
            }
            else -> UiSupport.Content(updateChangedFlags(changed or 1), modifier, block, composer)
        }
    }
}
