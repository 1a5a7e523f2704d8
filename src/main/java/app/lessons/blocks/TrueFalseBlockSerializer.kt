/*
 * Converts a ContentBlock.TrueFalse to and from a structured encoding of five required elements at
 * indices 0 to 4: two statement strings, the isTrue boolean and two explanation strings. The
 * descriptor and childSerializers list the elements in the same order. deserialize gathers the
 * values plus a bit mask of the indices read, and serialize wraps ContentBlock.TrueFalse.writeSelf
 * between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lessons.blocks

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder

@OptIn(InternalSerializationApi::class)
object TrueFalseBlockSerializer : kotlinx.serialization.internal.GeneratedSerializer<ContentBlock.TrueFalse> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ai.zalvevan.data.lessons.ContentBlock.TrueFalse", TrueFalseBlockSerializer, 5).apply {
            addElement("statementDe", false)
            addElement("statementEn", false)
            addElement("isTrue", false)
            addElement("explanationDe", false)
            addElement("explanationEn", false)
        }

    /**
     * Index 2 uses the boolean serializer; every other entry is a string serializer, in descriptor
     * order.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.BooleanSerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ContentBlock.TrueFalse {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var statementDe: String? = null
        var statementEn: String? = null
        // Starts as false rather than null, so an absent isTrue can be told apart from a decoded
        // false only by bit 4 of seenMask.
        var isTrue = false
        var explanationDe: String? = null
        var explanationEn: String? = null
        // Bit mask of the elements that were read
        var seenMask = 0
        // Sequential mode reads all five elements by index and sets seenMask to 31, which is bits
        // 1 through 0x10 together.
        if (composite.decodeSequentially()) {
            statementDe = composite.decodeStringElement(descriptor, 0)
            statementEn = composite.decodeStringElement(descriptor, 1)
            isTrue = composite.decodeBooleanElement(descriptor, 2)
            explanationDe = composite.decodeStringElement(descriptor, 3)
            explanationEn = composite.decodeStringElement(descriptor, 4)
            seenMask = 31
        } else {
            var reading = true
            while (reading) {
                // Each index sets its own bit, with index n giving 1 shl n. Unknown indices throw
                // UnknownFieldException, and the loop ends at DECODE_DONE.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        statementDe = composite.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        statementEn = composite.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        isTrue = composite.decodeBooleanElement(descriptor, 2)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        explanationDe = composite.decodeStringElement(descriptor, 3)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        explanationEn = composite.decodeStringElement(descriptor, 4)
                        seenMask = seenMask or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // With only the statements and isTrue present, seenMask is 1 or 2 or 4 = 7 and both
        // explanations stay null. The constructor receives that mask along with the values and a
        // null last argument.
        return ContentBlock.TrueFalse(seenMask, statementDe, statementEn, isTrue, explanationDe, explanationEn, null)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ContentBlock.TrueFalse) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Field writing lives in writeSelf; this method only opens and closes the structure around
        // it.
        ContentBlock.TrueFalse.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
