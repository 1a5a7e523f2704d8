/*
 * Packs many one-argument callbacks into one class and picks the body by index. Each branch casts
 * its argument to the type it expects and throws on a mismatch. Navigation branches set popUpTo on
 * a NavOptionsBuilder and pass another NavCallbacks as the popUpTo block. The remaining branches
 * configure Json builders, turn map entries and DTOs into text or keys, or pick values out of
 * coroutine contexts and domain objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import ai.zalvevan.data.api.configureApiJson
import ai.zalvevan.data.api.LeaderboardEntryDto
import ai.zalvevan.data.api.NetworkModule
import ai.zalvevan.data.db.LessonEntity
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.content.Section
import app.learning.Badge
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildElementDescriptor
import kotlinx.serialization.json.entryText

// Callback lambdas selected by index
class NavCallbacks(
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        when (index) {
            // The nested NavCallbacks(1) only checks its argument type, so popUpTo keeps the
            // PopUpToBuilder defaults and "lessons" itself stays on the back stack.
            0 -> {
                val options = argument as NavOptionsBuilder
                // popUpTo the route, configured by the lambda at the given index
                options.popUpTo("lessons", NavCallbacks(1) as (PopUpToBuilder) -> Unit)
                Unit
            }
            // Branches 1, 3 and 6 to 9 act as empty popUpTo blocks and change nothing on the
            // builder.
            1 -> {
                argument as PopUpToBuilder
                Unit
            }
            2 -> {
                val options = argument as NavOptionsBuilder
                options.popUpTo("home", NavCallbacks(3) as (PopUpToBuilder) -> Unit)
                Unit
            }
            3 -> {
                argument as PopUpToBuilder
                Unit
            }
            4 -> {
                // Branches 4, 5, 10 and 11 all pop to "lessons" and differ only in which empty
                // block they pass.
                val options = argument as NavOptionsBuilder
                options.popUpTo("lessons", NavCallbacks(7) as (PopUpToBuilder) -> Unit)
                Unit
            }
            5 -> {
                val options = argument as NavOptionsBuilder
                options.popUpTo("lessons", NavCallbacks(9) as (PopUpToBuilder) -> Unit)
                Unit
            }
            6 -> {
                argument as PopUpToBuilder
                Unit
            }
            7 -> {
                argument as PopUpToBuilder
                Unit
            }
            8 -> {
                argument as PopUpToBuilder
                Unit
            }
            9 -> {
                argument as PopUpToBuilder
                Unit
            }
            10 -> {
                val options = argument as NavOptionsBuilder
                options.popUpTo("lessons", NavCallbacks(8) as (PopUpToBuilder) -> Unit)
                Unit
            }
            11 -> {
                val options = argument as NavOptionsBuilder
                options.popUpTo("lessons", NavCallbacks(6) as (PopUpToBuilder) -> Unit)
                Unit
            }
            12 -> {
                val entry = argument as LeaderboardEntryDto
                leaderboardKey(entry)
            }
            13 -> configureApiJson(argument as JsonBuilder)
            14 -> NetworkModule.formatEntry(argument as Map.Entry<*, *>)
            // The argument is ignored. nextInt(2147418112) yields 0..2147418111, so the result
            // lies in 65536..Int.MAX_VALUE.
            15 -> Random.Default.nextInt(2147418112) + 65536
            // Returns a Boolean that is true only for null.
            16 -> argument == null
            17 -> {
                val json = argument as JsonBuilder
                // With ignoreUnknownKeys set, decoding skips JSON fields the target class does not
                // declare instead of failing. Branches 23 to 25 set the same flag.
                json.ignoreUnknownKeys = true
                Unit
            }
            // The safe cast gives null for elements that are not dispatchers, but a null argument
            // still throws at the first cast.
            18 -> (argument as CoroutineContext.Element) as? CoroutineDispatcher
            19 -> DescriptorBuilderActions.classDescriptorDefault(argument as ClassSerialDescriptorBuilder)
            20 -> DescriptorBuilderActions.serialDescriptorDefault(argument as ClassSerialDescriptorBuilder)
            21 -> JsonElementSerializer.buildElementDescriptor(argument as ClassSerialDescriptorBuilder)
            22 -> JsonObject.entryText(argument as Map.Entry<*, *>)
            23 -> {
                val json = argument as JsonBuilder
                json.ignoreUnknownKeys = true
                Unit
            }
            24 -> {
                val json = argument as JsonBuilder
                json.ignoreUnknownKeys = true
                Unit
            }
            25 -> {
                val json = argument as JsonBuilder
                json.ignoreUnknownKeys = true
                Unit
            }
            26 -> {
                // The pair's first must be a Badge; its second is never read.
                val pair = argument as Pair<*, *>
                (pair.first as Badge).id
            }
            27 -> {
                val lesson = argument as LessonEntity
                lesson.slug
            }
            else -> {
                // Every index outside 0..27, negatives included, lands here and needs a Section.
                val section = argument as Section
                section.body
            }
        }
}
