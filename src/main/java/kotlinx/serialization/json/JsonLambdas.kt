@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.serialization.json

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Members of the JSON element types as the merged callbacks call them (NavCallbacks 21 and 22).

/** The JsonElement descriptor's builder action: one element for each kind of JSON element. */
internal fun JsonElementSerializer.buildElementDescriptor(builder: ClassSerialDescriptorBuilder) {
    for (i in 0 until descriptor.elementsCount) builder.element(descriptor.getElementName(i), descriptor.getElementDescriptor(i))
}

/** One entry of a JsonObject as its text shows it, e.g. "a":1. */
fun JsonObject.Companion.entryText(entry: Map.Entry<*, *>): String =
    JsonObject(mapOf(entry.key as String to entry.value as JsonElement)).toString().removeSurrounding("{", "}")
