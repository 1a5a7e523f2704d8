/*
 * Converts a ContentBlock.Text to and from a structured encoding with two required string
 * elements: textDe at index 0 and textEn at index 1. The descriptor fixes the element names and
 * indices, and childSerializers supplies the matching element serializers. deserialize collects
 * the values together with a bit mask of which elements arrived, and serialize hands the writing
 * of fields to ContentBlock.Text.writeSelf. The suppression and opt-in let the code reach the
 * library's internal serializers and descriptor class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lessons.blocks

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder

@OptIn(InternalSerializationApi::class)
object TextBlockSerializer : kotlinx.serialization.internal.GeneratedSerializer<ContentBlock.Text> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ai.zalvevan.data.lessons.ContentBlock.Text", TextBlockSerializer, 2).apply {
            addElement("textDe", false)
            addElement("textEn", false)
        }

    /**
     * Entries are in element-index order; reordering them would pair a serializer with the wrong
     * element.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ContentBlock.Text {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var textDe: String? = null
        var textEn: String? = null
        // Bit mask of the elements that were read
        var seenMask = 0
        // Sequential mode reads both elements in index order and marks all of them as seen, so the
        // mask is 3, bits 1 and 2.
        if (composite.decodeSequentially()) {
            textDe = composite.decodeStringElement(descriptor, 0)
            textEn = composite.decodeStringElement(descriptor, 1)
            seenMask = 3
        } else {
            var reading = true
            while (reading) {
                // Elements can arrive in any order, and an index outside 0 and 1 throws
                // UnknownFieldException. A repeated index overwrites the earlier value while its
                // bit stays set.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        textDe = composite.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        textEn = composite.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // A missing element is passed as null with its bit clear; for example, reading only textEn
        // gives mask 2 and a null textDe. The last argument is always null here.
        return ContentBlock.Text(seenMask, textDe, textEn, null)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ContentBlock.Text) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        ContentBlock.Text.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
