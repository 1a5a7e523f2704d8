/*
 * Bundles many unrelated one-argument callbacks into one class: the kind given at construction
 * selects a branch of invoke, which casts the argument and the captured target to the types that
 * branch expects. The branches record content into a graphics layer, render collection and map
 * elements as text, build and describe serial descriptors, set graphics-layer scale, draw fading
 * sparks and fill a lazy list. Kind 0 is the only branch that creates another instance, a kind-1
 * one wrapping the same draw scope. A target or argument of the wrong type for its kind fails with
 * ClassCastException at the cast, and every kind outside 0 to 11 runs the lazy list branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package quiz2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.IntSize
import catalog.Catalog
import common.SelectorLambda
import effects.Spark
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.foundation.lazy.LazyListScope
import catalog.items
import effects.label
import effects.radius
import app.ui.composable
import lists.IndexLambda
import screens.ItemKeyLambda
import screens.ItemRow
import screens.ListItems

/**
 * One-argument function whose body is chosen by [kind]; [target] is the value
 * the chosen body works on.
 */
class DispatchingLambda(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects a GraphicsLayer as target and a ContentDrawScope as argument.
                val scope = p1 as ContentDrawScope
                // The nested kind-1 function (drawContent) captures the same scope, so calling it later runs
                // scope.drawContent() on it.
                val drawContent = DispatchingLambda(scope, 1)
                // Example: a size whose width is 100 and height is 50 packs to (100 shl 32) or 50
                // = 429496729650. Masking the low part keeps a negative height from overwriting
                // the high 32 bits.
                val size = scope.size
                // Packs width and height into a single long, width in the high 32 bits.
                val packed = (size.width.toInt().toLong() shl 32) or
                    (size.height.toInt().toLong() and 0xFFFFFFFFL)
                val layer = this.target as GraphicsLayer
                // Recording sizes the layer to the truncated pixel size, so a 100.7 by 50.2 area
                // records as 100 by 50, and replays drawContent into it; recording into the layer
                // puts nothing on screen.
                with(scope) { layer.record(IntSize(packed)) { drawContent(this) } }
                // The content is drawn again directly after recording, so it also appears on
                // screen and not only in the layer.
                scope.drawContent()
                return Unit
            }
            1 -> {
                // Kind 1 is created only by kind 0; its target is the scope kind 0 received, and
                // the argument passed to it is ignored.
                val container = this.target as ContentDrawScope
                container.drawContent()
                return Unit
            }
            2 -> {
                // An element that is the collection itself is shown as a placeholder, so it is not
                // rendered through the collection's own toString; a null element renders as
                // "null".
                return if (p1 === this.target) "(this Collection)" else p1.toString()
            }
            3 -> {
                // Renders one map entry as key=value, e.g. an entry from "a" to 1 gives "a=1"; a
                // key or value that is the map itself becomes the placeholder, and null gives
                // "null".
                val entry = p1 as Map.Entry<*, *>
                val target = this.target
                val sb = StringBuilder()
                val key = entry.key
                val renderedKey = if (key === target) "(this Map)" else key.toString()
                sb.append(renderedKey).append('=')
                val value = entry.value
                val renderedValue = if (value !== target) value.toString() else "(this Map)"
                sb.append(renderedValue)
                return sb.toString()
            }
            4 -> {
                val index = p1 as Int
                val descriptor = this.target as SerialDescriptor
                // For element 0 named id with an Int descriptor this returns "id: kotlin.Int"; an
                // index outside the descriptor's elements makes the lookups throw.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            5 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Only annotations are set here; no elements are added to the builder.
                builder.annotations = (this.target as KSerializer<*>).descriptor.annotations
                return Unit
            }
            6 -> {
                val index = p1 as Int
                val descriptor = this.target as SerialDescriptor
                // Same rendering as kind 4.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            7 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val descriptor = (this.target as KSerializer<*>).descriptor
                // Element indices follow call order, so first, second and third get 0, 1 and 2,
                // matching the target descriptor's first three elements; a target with fewer than
                // three elements makes the lookup throw.
                builder.element("first", descriptor.getElementDescriptor(0))
                builder.element("second", descriptor.getElementDescriptor(1))
                builder.element("third", descriptor.getElementDescriptor(2))
                return Unit
            }
            8 -> {
                val typeArgs = p1 as List<*>
                // A contextual serializer registered without type arguments: the same one for any.
                return this.target as KSerializer<*>
            }
            9 -> {
                val scope = p1 as GraphicsLayerScope
                val anim = this.target as Animatable<Float, AnimationVector1D>
                // Both axes read the same animated value, so the content scales uniformly, e.g.
                // 0.8 shrinks it to 80% in width and height.
                scope.scaleX = anim.value
                scope.scaleY = anim.value
                return Unit
            }
            10 -> {
                val scope = p1 as GraphicsLayerScope
                // The state value must be a Number; anything else fails at the cast when the block
                // runs.
                val polaritySq = this.target as State<Any?>
                // Example: a value of 2 gives 1.1 to scaleX and 0.9 to scaleY, so the two move by equal
                // amounts in opposite directions around 1.
                scope.scaleX = (polaritySq.value as Number).toFloat() * 0.05f + 1.0f
                scope.scaleY = 1.0f - (polaritySq.value as Number).toFloat() * 0.05f
                return Unit
            }
            11 -> {
                val scope = p1 as DrawScope
                val sparks = this.target as List<Spark>
                for (s in sparks) {
                    // Life is the remaining fraction clamped to 0..1, e.g. life 3 of maxLife 4
                    // gives 0.75, used as both alpha and radius factor; sparks under 0.01 are
                    // skipped as invisible.
                    val life = (s.life / s.maxLife).coerceIn(0f, 1f)
                    if (life < 0.01f) continue
                    val color = s.color
                    val label = s.label
                    val y = s.y
                    val x = s.x
                    val radius = s.radius
                    // Labelled and unlabelled sparks are drawn the same way, as a circle at (x, y)
                    // that shrinks and fades with life.
                    if (label != null) {
                        scope.drawCircle(
                            color.copy(alpha = life),
                            radius * life,
                            Offset(x, y),
                        )
                        continue
                    }
                    scope.drawCircle(
                        color.copy(alpha = life),
                        radius * life,
                        Offset(x, y),
                    )
                }
                return Unit
            }
            else -> {
                // Lays out the list as a header item, one item per catalog entry and a footer
                // item, in that order.
                val scope = p1 as LazyListScope
                scope.item(content = ListItems.header)
                val cards = Catalog.items
                val keySelector = SelectorLambda(28)
                // The count comes from the same list passed to the key, content-type and row
                // lambdas, so every index they receive lies within it.
                val size = cards.size
                val factory = ItemKeyLambda(0, keySelector, cards)
                val contentType = IndexLambda(cards, 3)
                // The target is handed to each row as its callback, so it must be a one-argument
                // function.
                val itemContent = ItemRow(cards, this.target as (Any?) -> Any?)
                // Wraps the row content as a tracked composable lambda, which the list calls for
                // each index.
                val content = composableLambdaInstance(-632812321, true, itemContent)
                scope.items(size, factory, contentType, content.composable())
                scope.item(content = ListItems.footer)
                return Unit
            }
        }
    }
}
