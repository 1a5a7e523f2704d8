package app.ui.interop

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Owner
import app.gesture.ScrollLogic
import app.gesture.ScrollScopeHolder
import app.layout.Alignments
import app.layout.BoxPolicies
import app.layout.ContainerStyle
import app.navigation.EntryProviders
import app.navigation.EntryStateHolder
import app.navigation.NavigationEntry
import app.navigation.SeekTransitionTask
import app.navigation.SeekableTransition
import app.platform.ComposeHostView
import app.platform.LinkHandler
import app.platform.PlatformLambda
import app.platform.PlatformLocals
import app.text.SelectionController
import app.text.SelectionHost
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stands in for several two-argument lambdas. kind picks the branch, and first, second and third
 * are cast to that branch's types, so each constructor must store them in the slots its branch
 * reads.
 */
class ContentLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * Slots are swapped here: the controller goes into first and the modifier into second, which
     * is the layout kind 6 expects.
     */
    constructor(modifier: Modifier, controller: SelectionController, content: ComposableLambda, ignored: Int) :
        this(6, controller, modifier, content)

    /**
     * The ignored Int is not stored.
     */
    constructor(first: Any?, second: Any?, third: Function<*>, ignored: Int, kind: Int) :
        this(kind, first, second, third)

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // The changed argument passed in is read but not used. Fixed flags are passed on
            // instead.
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = updateChangedFlags(55)
                val updateBlock = third as ViewUpdateBlock
                androidx.compose.ui.viewinterop.a.b(first as Function1<*, *>, second as Modifier, updateBlock, composer, flags)
            }
            // first holds the distance already consumed and the incoming value is a running total.
            // Only the difference since the last call is scrolled.
            1 -> {
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val consumed = first as Ref.FloatRef
                // Example: consumed 30 and value 50 give a delta of 20.
                val delta = value - consumed.element
                val logic = second as ScrollLogic
                val offset = logic.toOffset(logic.reverseIfNeeded(delta))
                val target = (third as ScrollScopeHolder).logic
                val scrolled = logic.reverseIfNeeded(
                    logic.toFloat(ScrollLogic.performScroll(target, target.scrollSource, offset, 1))
                )
                // Only what the target actually scrolled is added. If 20 was asked and 12
                // scrolled, consumed becomes 42, so the next call asks again for the unscrolled 8.
                consumed.element += scrolled
            }
            2 -> {
                val composer = p1 as Composer
                // When the low two bits of the changed mask equal 2 and the composer is skipping,
                // nothing changed and the whole group is skipped.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val host = first as ComposeHostView
                    val content = third as ComposableLambda
                    PlatformLocals.provide(host, second as LinkHandler, content, composer, 0)
                }
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = updateChangedFlags(1)
                PlatformLocals.provide(first as Owner, second as LinkHandler, third as ComposableLambda, composer, flags)
            }
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = updateChangedFlags(385)
                val content = third as ComposableLambda
                EntryProviders.ProvideEntryOwners(first as NavigationEntry, second as EntryStateHolder, content, composer, flags)
            }
            // Every call launches a separate coroutine in the given scope. Calls are not merged or
            // cancelled here.
            5 -> {
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val entry = third as NavigationEntry
                val transition = second as SeekableTransition
                val task = SeekTransitionTask(value, transition, entry, null)
                (first as CoroutineScope).launch(block = task)
            }
            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = updateChangedFlags(385)
                val controller = first as SelectionController
                val content = third as ComposableLambda
                SelectionHost.Content(second as Modifier, controller, content, composer, flags)
            }
            else -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The layout id lets the parent's measure policy pick out this child.
                    val containerModifier = Modifier.layoutId("Container")
                    // The getter is passed instead of the current value, so the state is not read
                    // here during composition.
                    val valueGetter = (first as State<*>)::value
                    val style = second as ContainerStyle
                    val drawModifier = androidx.compose.ui.draw.a.c(containerModifier, PlatformLambda(15, valueGetter, style))
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.containerAlignment, true)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(drawModifier)
                    val factory = ComposeUiNode.Constructor
                    // Starts a node that must be closed by endNode below. A new node is created
                    // while inserting; otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set runs the setter only on insert or when the value differs from
                    // the last one set.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered one.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        kotlinx.serialization.json.internal.a.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (third as ComposableLambda).invoke(composer, 0)
                    // Closes the node opened by startReusableNode.
                    composer.endNode()
                }
            }
        }
    }
}
