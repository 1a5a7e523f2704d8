/*
 * Converts a ContentBlock.Classification to and from any kotlinx.serialization format as a
 * structure of three required elements: the instructionDe and instructionEn strings and a list of
 * category strings. The descriptor assigns names and indices 0 to 2. childSerializers, deserialize
 * and serialize address each element by the same index, so all three must change together.
 * Decoding tolerates any element order, tracks arrivals in a bit mask and fails if any element is
 * absent, while encoding writes all three in index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.lessons.blocks

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ClassificationSerializer : GeneratedSerializer<ContentBlock.Classification> {
    /**
     * The element count 3 has to match the number of addElement calls in init.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.zalvevan.data.lessons.ContentBlock.Classification",
        this,
        3,
    )

    /**
     * Indices follow call order, so "categories" is element 2; false marks all three as required.
     */
    init {
        descriptor.addElement("instructionDe", false)
        descriptor.addElement("instructionEn", false)
        descriptor.addElement("categories", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 2 is a list, so its serializer wraps StringSerializer in ListSerializer, while
        // elements 0 and 1 are plain strings.
        val listOfStringSerializer = ListSerializer(StringSerializer)
        return arrayOf(
            StringSerializer,
            StringSerializer,
            listOfStringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ContentBlock.Classification {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val listOfStringSerializer = ListSerializer(StringSerializer)
        var instructionDe: String? = null
        var instructionEn: String? = null
        var categories: List<String>? = null
        var decoded = 0
        // Taken only when the format guarantees every element in declared order, so all three bits
        // are set together.
        if (compositeDecoder.decodeSequentially()) {
            instructionDe = compositeDecoder.decodeStringElement(descriptor, 0)
            instructionEn = compositeDecoder.decodeStringElement(descriptor, 1)
            categories = compositeDecoder.decodeSerializableElement(descriptor, 2, listOfStringSerializer, null)
            decoded = 0b111
        } else {
            while (true) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        instructionDe = compositeDecoder.decodeStringElement(descriptor, 0)
                        decoded = decoded or 0b1
                    }
                    1 -> {
                        instructionEn = compositeDecoder.decodeStringElement(descriptor, 1)
                        decoded = decoded or 0b10
                    }
                    2 -> {
                        // The list read so far is passed as the previous value; whether a repeated
                        // "categories" key merges into it or replaces it is left to the decoder.
                        categories = compositeDecoder.decodeSerializableElement(descriptor, 2, listOfStringSerializer, categories)
                        decoded = decoded or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the completeness check, so a missing-field error comes
        // only after this structure's input has been consumed.
        compositeDecoder.endStructure(descriptor)
        // Every element is required; each bit marks one that was decoded.
        if (decoded and 0b111 != 0b111) throwMissingFieldException(decoded, 0b111, descriptor)
        // The !! assertions hold because each bit is set only after its variable has received a
        // non-null value.
        return ContentBlock.Classification(
            instructionDe = instructionDe!!,
            instructionEn = instructionEn!!,
            categories = categories!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ContentBlock.Classification) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.instructionDe)
        compositeEncoder.encodeStringElement(descriptor, 1, value.instructionEn)
        // A fresh ListSerializer is built on each call, matching the one used in childSerializers
        // and deserialize.
        compositeEncoder.encodeSerializableElement(descriptor, 2, ListSerializer(StringSerializer), value.categories)
        compositeEncoder.endStructure(descriptor)
    }
}
