/*
 * Packs several two-argument callbacks into one class, and the kind field picks which body invoke
 * runs. Most kinds take a Composer and a changed-flags int and emit UI through render. That UI is
 * an AndroidView, common composition locals for a host view or owner, a back-stack entry's owner
 * scope, a text field's box with its context menu, or a hand-built box node. Kind 1 forwards a
 * scroll delta through ScrollingLogic and keeps a total of what was consumed, and kind 5 launches
 * a seek on a transition. The three stored values are untyped and each branch casts them by
 * position, so callers must pass them in the order that branch expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.ui.interop

import android.content.Context
import android.view.View
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.text.ContextMenuArea
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.compose.LocalOwnersProvider
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import app.platform.ComposeHostView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlin.jvm.internal.Lambda
import app.ui.render
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * kind selects the branch in invoke, and first, second and third hold that branch's captured
 * values. They are cast only when invoke runs, so a value of the wrong type fails there with
 * ClassCastException rather than at construction.
 */
class ContentLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * Builds kind 6. The fields are swapped relative to the parameters: controller is stored as
     * first and modifier as second, which is how branch 6 casts them. The trailing Int is not
     * stored.
     */
    constructor(modifier: Modifier, controller: TextFieldSelectionManager, content: ComposableLambda, ignored: Int) :
        this(6, controller, modifier, content)

    /**
     * The kind comes last here, and the three values are stored in the order given. The Int before
     * the kind is not stored.
     */
    constructor(first: Any?, second: Any?, third: Function<*>, ignored: Int, kind: Int) :
        this(kind, first, second, third)

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * For the composable kinds, p1 is the Composer and p2 the changed flags. For kinds 1 and 5,
     * both are numbers, and only p1 feeds the result.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Kind 0: first is the view factory, second the modifier, and third is passed to
                // AndroidView as its update callback.
                val updateBlock = third as ViewUpdateBlock
                composer.render { AndroidView(first as (Context) -> View, second as Modifier, updateBlock) }
            }
            1 -> {
                // p1 is the running total for this scroll, and consumed.element is how much of it
                // was already taken. Example: consumed 10 and value 25 send a delta of 15. If 12
                // is taken, consumed becomes 22, so a later call with 30 sends 8.
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val consumed = first as Ref.FloatRef
                val delta = value - consumed.element
                val logic = second as ScrollingLogic
                val target = third as NestedScrollScope
                val scrolled = with(logic) {
                    // reverseIfNeeded is applied to the delta going in and again to the amount
                    // coming back, so consumed stays in the caller's direction even when the logic
                    // reverses it.
                    target.scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput).toFloat().reverseIfNeeded()
                }
                consumed.element += scrolled
            }
            2 -> {
                val composer = p1 as Composer
                // When the low two bits of the flags equal 2 and the composer is skipping, nothing
                // changed, so the group is skipped and its last output kept.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val host = first as ComposeHostView
                    val content = third as ComposableLambda
                    // The ComposeHostView itself is passed as the owner whose locals are provided
                    // to content.
                    composer.render { ProvideCommonCompositionLocals(host, second as UriHandler, content as @Composable () -> Unit) }
                }
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val content = third as ComposableLambda
                // Same as kind 2 but takes any Owner and has no skip check.
                composer.render { ProvideCommonCompositionLocals(first as Owner, second as UriHandler, content as @Composable () -> Unit) }
            }
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val content = third as ComposableLambda
                // Kind 4 runs content inside the back-stack entry's owner scope, with the
                // SaveableStateHolder as its saved-state store.
                composer.render { (first as NavBackStackEntry).LocalOwnersProvider(second as SaveableStateHolder, content as @Composable () -> Unit) }
            }
            5 -> {
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val entry = third as NavBackStackEntry
                val transition = second as SeekableTransitionState<NavBackStackEntry>
                (first as CoroutineScope).launch { transition.seekTo(value, entry) }
            }
            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val controller = first as TextFieldSelectionManager
                val content = third as ComposableLambda
                // The text field's root box: the field with its selection context menu.
                composer.render {
                    // propagateMinConstraints passes the incoming minimum size down to the context
                    // menu area and its content.
                    Box(second as Modifier, propagateMinConstraints = true) { ContextMenuArea(controller, content as @Composable () -> Unit) }
                }
            }
            else -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Any other kind builds the container box node directly: a node tagged
                    // "Container" whose shape is filled behind its content in the color read from
                    // the State.
                    val containerModifier = Modifier.layoutId("Container")
                    // Keeping a getter instead of the value means the color is read inside the
                    // draw block at draw time, not captured once.
                    val valueGetter = (first as State<*>)::value
                    val style = second as Shape
                    val drawModifier = containerModifier.drawWithCache {
                        // The outline is built in the cache block and reused across draws until
                        // the cache is rebuilt, for example on a size change.
                        val outline = style.createOutline(size, layoutDirection, this)
                        onDrawBehind { drawOutline(outline, color = valueGetter() as Color) }
                    }
                    // TopStart alignment and propagated minimum constraints, the same policy Box
                    // uses with propagateMinConstraints set.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(drawModifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must be matched by endNode. createNode runs on first
                    // insertion, and useNode reuses the existing node on recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash setter runs only on insertion or when the hash differs from the
                    // remembered one, so unchanged recompositions skip it.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is set before the children are composed, and third then runs as
                    // the box's content inside the open node.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (third as ComposableLambda).invoke(composer, 0)
                    composer.endNode()
                }
            }
        }
    }
}
