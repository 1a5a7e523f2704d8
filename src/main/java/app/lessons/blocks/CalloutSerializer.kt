/*
 * Converts a ContentBlock.Callout to and from any kotlinx.serialization format as a structure of
 * three required elements: a CalloutType under "type" and strings under "textDe" and "textEn". The
 * descriptor fixes each element's name and index. childSerializers, deserialize and serialize all
 * address elements by those same indices 0 to 2, so they must change together. Decoding accepts
 * any element order and records each arrival in a bit mask, while encoding writes all three in
 * index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.lessons.blocks

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CalloutSerializer : GeneratedSerializer<ContentBlock.Callout> {
    /**
     * The count 3 must equal the number of addElement calls in init, and the name string is the
     * serial name that formats record for this type.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.zalvevan.data.lessons.ContentBlock.Callout",
        this,
        3,
    )

    /**
     * Call order sets the indices, so "type" is 0, "textDe" 1 and "textEn" 2; false marks each as
     * not optional, so input lacking one fails instead of taking a default.
     */
    init {
        descriptor.addElement("type", false)
        descriptor.addElement("textDe", false)
        descriptor.addElement("textEn", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val calloutTypeSerializer = CalloutType.serializer()
        return arrayOf(
            calloutTypeSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ContentBlock.Callout {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val calloutTypeSerializer = CalloutType.serializer()
        var type: CalloutType? = null
        var textDe: String? = null
        var textEn: String? = null
        var decoded = 0
        // Formats that promise every element in declared order take this branch and can set all
        // three bits at once.
        if (compositeDecoder.decodeSequentially()) {
            type = compositeDecoder.decodeSerializableElement(descriptor, 0, calloutTypeSerializer, null)
            textDe = compositeDecoder.decodeStringElement(descriptor, 1)
            textEn = compositeDecoder.decodeStringElement(descriptor, 2)
            decoded = 0b111
        } else {
            while (true) {
                // decodeElementIndex yields the next element's index in input order, or
                // DECODE_DONE when the structure ends; any index outside 0 to 2 reaches the else
                // branch and throws UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        type = compositeDecoder.decodeSerializableElement(descriptor, 0, calloutTypeSerializer, type)
                        decoded = decoded or 0b1
                    }
                    1 -> {
                        textDe = compositeDecoder.decodeStringElement(descriptor, 1)
                        decoded = decoded or 0b10
                    }
                    2 -> {
                        textEn = compositeDecoder.decodeStringElement(descriptor, 2)
                        decoded = decoded or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Every element is required; each bit marks one that was decoded.
        if (decoded and 0b111 != 0b111) throwMissingFieldException(decoded, 0b111, descriptor)
        return ContentBlock.Callout(
            type = type!!,
            textDe = textDe!!,
            textEn = textEn!!,
        )
    }

    /**
     * All three elements are written on every call, in the index order the descriptor declares.
     */
    override fun serialize(encoder: Encoder, value: ContentBlock.Callout) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, CalloutType.serializer(), value.type)
        compositeEncoder.encodeStringElement(descriptor, 1, value.textDe)
        compositeEncoder.encodeStringElement(descriptor, 2, value.textEn)
        compositeEncoder.endStructure(descriptor)
    }
}
