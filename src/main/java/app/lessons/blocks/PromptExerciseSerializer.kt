/*
 * Converts a ContentBlock.PromptExercise to and from any kotlinx.serialization format as a
 * structure of four required string elements: promptDe, promptEn, modelAnswerDe and modelAnswerEn.
 * The descriptor assigns them indices 0 to 3. childSerializers, deserialize and serialize all
 * depend on that mapping, so adding or reordering an element means editing all four places
 * together. Decoding takes elements in whatever order the input gives and marks each with one bit,
 * then rejects input missing any element, while encoding emits the four strings in index order.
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

object PromptExerciseSerializer : GeneratedSerializer<ContentBlock.PromptExercise> {
    /**
     * The count 4 has to match the number of addElement calls in init; the name string becomes
     * this type's serial name in every format.
     */
    override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.zalvevan.data.lessons.ContentBlock.PromptExercise",
        this,
        4,
    )

    /**
     * Indices follow call order: prompt strings are 0 and 1, model answers 2 and 3, and false
     * marks all four as not optional.
     */
    init {
        descriptor.addElement("promptDe", false)
        descriptor.addElement("promptEn", false)
        descriptor.addElement("modelAnswerDe", false)
        descriptor.addElement("modelAnswerEn", false)
    }

    /**
     * One StringSerializer per element, listed in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ContentBlock.PromptExercise {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var promptDe: String? = null
        var promptEn: String? = null
        var modelAnswerDe: String? = null
        var modelAnswerEn: String? = null
        var decoded = 0
        // Formats that promise every element in declared order skip index lookup, read the four
        // strings in sequence and set all four bits together.
        if (compositeDecoder.decodeSequentially()) {
            promptDe = compositeDecoder.decodeStringElement(descriptor, 0)
            promptEn = compositeDecoder.decodeStringElement(descriptor, 1)
            modelAnswerDe = compositeDecoder.decodeStringElement(descriptor, 2)
            modelAnswerEn = compositeDecoder.decodeStringElement(descriptor, 3)
            decoded = 0b1111
        } else {
            while (true) {
                // Returns DECODE_DONE once the structure is exhausted; any index above 3 reaches
                // the else branch and throws UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // Each branch stores its string and sets bit 1 shl index; a duplicate key keeps
                // the last string read.
                when (index) {
                    0 -> {
                        promptDe = compositeDecoder.decodeStringElement(descriptor, 0)
                        decoded = decoded or 0b1
                    }
                    1 -> {
                        promptEn = compositeDecoder.decodeStringElement(descriptor, 1)
                        decoded = decoded or 0b10
                    }
                    2 -> {
                        modelAnswerDe = compositeDecoder.decodeStringElement(descriptor, 2)
                        decoded = decoded or 0b100
                    }
                    3 -> {
                        modelAnswerEn = compositeDecoder.decodeStringElement(descriptor, 3)
                        decoded = decoded or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Every element is required; each bit marks one that was decoded.
        if (decoded and 0b1111 != 0b1111) throwMissingFieldException(decoded, 0b1111, descriptor)
        return ContentBlock.PromptExercise(
            promptDe = promptDe!!,
            promptEn = promptEn!!,
            modelAnswerDe = modelAnswerDe!!,
            modelAnswerEn = modelAnswerEn!!,
        )
    }

    /**
     * Writes all four elements in index order, the same order the sequential decoding branch
     * expects.
     */
    override fun serialize(encoder: Encoder, value: ContentBlock.PromptExercise) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.promptDe)
        compositeEncoder.encodeStringElement(descriptor, 1, value.promptEn)
        compositeEncoder.encodeStringElement(descriptor, 2, value.modelAnswerDe)
        compositeEncoder.encodeStringElement(descriptor, 3, value.modelAnswerEn)
        compositeEncoder.endStructure(descriptor)
    }
}
