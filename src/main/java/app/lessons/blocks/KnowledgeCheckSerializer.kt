/*
 * Converts a ContentBlock.KnowledgeCheck to and from any kotlinx.serialization format as a
 * structure of four required string elements: questionDe, questionEn, answerDe and answerEn. The
 * descriptor assigns them indices 0 to 3. deserialize and serialize address every element by those
 * indices, and childSerializers lists one StringSerializer per index in the same order. Decoding
 * accepts any element order, records each arrival as one bit of a four-bit mask and fails unless
 * all four are present, while encoding always writes them in index order.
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

object KnowledgeCheckSerializer : GeneratedSerializer<ContentBlock.KnowledgeCheck> {
    /**
     * The count 4 must equal the number of addElement calls in init; the name string is what
     * formats use as this type's serial name.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.zalvevan.data.lessons.ContentBlock.KnowledgeCheck",
        this,
        4,
    )

    /**
     * Call order fixes the indices, with the question elements at 0 and 1 and the answer elements
     * at 2 and 3; false makes each one required.
     */
    init {
        descriptor.addElement("questionDe", false)
        descriptor.addElement("questionEn", false)
        descriptor.addElement("answerDe", false)
        descriptor.addElement("answerEn", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ContentBlock.KnowledgeCheck {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var questionDe: String? = null
        var questionEn: String? = null
        var answerDe: String? = null
        var answerEn: String? = null
        var decoded = 0
        // Formats that guarantee all elements in declared order read the four strings straight
        // through and set 0b1111 at once.
        if (compositeDecoder.decodeSequentially()) {
            questionDe = compositeDecoder.decodeStringElement(descriptor, 0)
            questionEn = compositeDecoder.decodeStringElement(descriptor, 1)
            answerDe = compositeDecoder.decodeStringElement(descriptor, 2)
            answerEn = compositeDecoder.decodeStringElement(descriptor, 3)
            decoded = 0b1111
        } else {
            while (true) {
                // An index outside 0 to 3 falls through to the else branch and throws
                // UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // Element i sets bit 1 shl i, so the four branches together build up 0b1111; a
                // repeated key overwrites the earlier string and leaves its bit set.
                when (index) {
                    0 -> {
                        questionDe = compositeDecoder.decodeStringElement(descriptor, 0)
                        decoded = decoded or 0b1
                    }
                    1 -> {
                        questionEn = compositeDecoder.decodeStringElement(descriptor, 1)
                        decoded = decoded or 0b10
                    }
                    2 -> {
                        answerDe = compositeDecoder.decodeStringElement(descriptor, 2)
                        decoded = decoded or 0b100
                    }
                    3 -> {
                        answerEn = compositeDecoder.decodeStringElement(descriptor, 3)
                        decoded = decoded or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed first, so the completeness check runs only after the decoder has
        // consumed the whole structure.
        compositeDecoder.endStructure(descriptor)
        // Every element is required; each bit marks one that was decoded.
        if (decoded and 0b1111 != 0b1111) throwMissingFieldException(decoded, 0b1111, descriptor)
        // Every !! is covered by the check above, because a bit is only set right after its string
        // is assigned.
        return ContentBlock.KnowledgeCheck(
            questionDe = questionDe!!,
            questionEn = questionEn!!,
            answerDe = answerDe!!,
            answerEn = answerEn!!,
        )
    }

    /**
     * Writes all four strings in index order, the same order the sequential decoding branch reads
     * them.
     */
    override fun serialize(encoder: Encoder, value: ContentBlock.KnowledgeCheck) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.questionDe)
        compositeEncoder.encodeStringElement(descriptor, 1, value.questionEn)
        compositeEncoder.encodeStringElement(descriptor, 2, value.answerDe)
        compositeEncoder.encodeStringElement(descriptor, 3, value.answerEn)
        compositeEncoder.endStructure(descriptor)
    }
}
