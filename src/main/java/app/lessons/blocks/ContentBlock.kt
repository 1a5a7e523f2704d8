/*
 * Defines the block types a lesson's sections hold and how each is coded to and from JSON. Quiz,
 * QuizQuestion, Choice, Expandable, Hint and Interactive use generated serializers under fixed
 * serial names. Text, TrueFalse, Callout, KnowledgeCheck and PromptExercise go through named
 * serializer objects. Text and TrueFalse also have a decoding constructor that checks a bit mask
 * of the elements read, and a writeSelf that writes their fields by element index. The companion
 * gathers every subclass and its serializer into one lazily built sealed-class serializer, which
 * LessonBlocks registers and which picks the block type from the discriminator key.
 */
@file:OptIn(InternalSerializationApi::class)

package app.lessons.blocks

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * One block of a lesson's content. Stored lessons name each block by its serial name
 * ("ai.zalvevan.data.lessons.ContentBlock.<Type>") under the "block" key.
 */
sealed class ContentBlock {
    /** Plain paragraph; inline markdown (bold, code, links) is stripped when shown. Coded by TextBlockSerializer. */
    data class Text(val textDe: String, val textEn: String) : ContentBlock() {
        /** The decoder's constructor: [seenMask] has bit i set for each element read. */
        constructor(seenMask: Int, textDe: String?, textEn: String?, marker: Nothing?) : this(textDe.orEmpty(), textEn.orEmpty()) {
            // Bits 0 and 1 must both be set. If only textDe was read, the mask is 1 and 1 and 3
            // gives 1, so decoding fails and names the missing field instead of quietly building a
            // Text with an empty textEn.
            if (seenMask and 3 != 3) throwMissingFieldException(seenMask, 3, TextBlockSerializer.descriptor)
        }

        companion object {
            /**
             * Writes the two texts at element indexes 0 and 1. These are the same indexes whose
             * bits the decoding constructor checks, so the two must stay in step.
             */
            fun writeSelf(value: Text, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeStringElement(descriptor, 0, value.textDe)
                output.encodeStringElement(descriptor, 1, value.textEn)
            }
        }
    }

    /** A statement to judge true or false, with its explanation. Coded by TrueFalseBlockSerializer. */
    data class TrueFalse(
        val statementDe: String,
        val statementEn: String,
        val isTrue: Boolean,
        val explanationDe: String,
        val explanationEn: String,
    ) : ContentBlock() {
        /**
         * The nullable strings are first defaulted to empty, and then the mask check throws if any
         * element was absent; isTrue arrives as a plain Boolean.
         */
        constructor(
            seenMask: Int, statementDe: String?, statementEn: String?, isTrue: Boolean,
            explanationDe: String?, explanationEn: String?, marker: Nothing?,
        ) : this(statementDe.orEmpty(), statementEn.orEmpty(), isTrue, explanationDe.orEmpty(), explanationEn.orEmpty()) {
            // 31 has bits 0 to 4 set, one for each element in writeSelf's order. For example, a
            // block lacking explanationEn has mask 15, and 15 and 31 gives 15, so it fails.
            if (seenMask and 31 != 31) throwMissingFieldException(seenMask, 31, TrueFalseBlockSerializer.descriptor)
        }

        /**
         * TrueFalse, KnowledgeCheck and PromptExercise expose the same question and answer names.
         * The plain names return German text and the Translation names return English.
         */
        val question get() = statementDe
        val questionTranslation get() = statementEn
        /**
         * correctAnswer is isTrue itself, so true means the statement is correct.
         */
        val correctAnswer get() = isTrue
        val explanation get() = explanationDe
        val explanationTranslation get() = explanationEn

        companion object {
            /**
             * Index i here matches bit i of the decoder's seenMask, in constructor parameter
             * order.
             */
            fun writeSelf(value: TrueFalse, output: CompositeEncoder, descriptor: SerialDescriptor) {
                output.encodeStringElement(descriptor, 0, value.statementDe)
                output.encodeStringElement(descriptor, 1, value.statementEn)
                output.encodeBooleanElement(descriptor, 2, value.isTrue)
                output.encodeStringElement(descriptor, 3, value.explanationDe)
                output.encodeStringElement(descriptor, 4, value.explanationEn)
            }
        }
    }

    /** A multiple-choice question: each option says whether it is correct; [questionAlt] and the other *Alt texts are English. */
    @Serializable
    @SerialName("ai.zalvevan.data.lessons.ContentBlock.Quiz")
    data class Quiz(
        val question: String,
        val questionAlt: String,
        val options: List<Option>,
        val explanation: String,
        val explanationAlt: String,
    ) : ContentBlock() {
        @Serializable
        data class Option(val text: String, val textAlt: String, val isCorrect: Boolean)
    }

    /** Not a lesson block of its own: a section's heading (sections show their titles). */
    @Serializable
    @SerialName("ai.zalvevan.data.lessons.ContentBlock.Heading")
    data class Heading(val textDe: String, val textEn: String)

    /**
     * Callout has no annotation and is coded by CalloutSerializer, which CalloutCompanion also
     * returns. Its field named type is why the lesson JSON uses "block" as the discriminator key.
     */
    data class Callout(val type: CalloutType, val textDe: String, val textEn: String) : ContentBlock()

    /** A question whose answer is revealed on tap. */
    data class KnowledgeCheck(
        val questionDe: String,
        val questionEn: String,
        val answerDe: String,
        val answerEn: String,
    ) : ContentBlock() {
        val question get() = questionDe
        val questionTranslation get() = questionEn
        val answer get() = answerDe
        val answerTranslation get() = answerEn
    }

    /** Free text to write, then a model answer to compare with. */
    data class PromptExercise(
        val promptDe: String,
        val promptEn: String,
        val modelAnswerDe: String,
        val modelAnswerEn: String,
    ) : ContentBlock() {
        /**
         * Here the prompt serves as the question and the model answer as the answer, using the
         * same German and English pattern.
         */
        val question get() = promptDe
        val questionTranslation get() = promptEn
        val answer get() = modelAnswerDe
        val answerTranslation get() = modelAnswerEn
    }

    /** Not a lesson block: the categories of a classification task. */
    data class Classification(val instructionDe: String, val instructionEn: String, val categories: List<String>)

    /** Matching exercise: each item goes into its group. */
    @Serializable
    @SerialName("ai.zalvevan.data.lessons.ContentBlock.QuizQuestion")
    data class QuizQuestion(val questionDe: String, val questionEn: String, val groups: List<Group>) : ContentBlock() {
        /**
         * An item's correct group is the group whose list holds it, because Item has no group
         * field of its own.
         */
        @Serializable
        data class Group(val icon: String, val labelDe: String, val labelEn: String, val items: List<Item>)

        @Serializable
        data class Item(val textDe: String, val textEn: String)
    }

    /** Quiz question scored by [correctIndex]. */
    @Serializable
    @SerialName("ai.zalvevan.data.lessons.ContentBlock.Choice")
    data class Choice(
        val questionDe: String,
        val questionEn: String,
        val optionsDe: List<String>,
        val optionsEn: List<String>,
        val correctIndex: Int,
    ) : ContentBlock()

    /**
     * Expandable has the same fields as Hint, so only the serial name tells the two apart in
     * stored lessons.
     */
    @Serializable
    @SerialName("ai.zalvevan.data.lessons.ContentBlock.Expandable")
    data class Expandable(
        val questionDe: String,
        val questionEn: String,
        val optionsDe: List<String>,
        val optionsEn: List<String>,
        val explanationDe: String,
        val explanationEn: String,
    ) : ContentBlock()

    @Serializable
    @SerialName("ai.zalvevan.data.lessons.ContentBlock.Hint")
    data class Hint(
        val questionDe: String,
        val questionEn: String,
        val optionsDe: List<String>,
        val optionsEn: List<String>,
        val explanationDe: String,
        val explanationEn: String,
    ) : ContentBlock()

    /**
     * A data object has no fields, so its JSON is just the discriminator entry.
     */
    @Serializable
    @SerialName("ai.zalvevan.data.lessons.ContentBlock.Interactive")
    data object Interactive : ContentBlock()

    companion object {
        /**
         * In PUBLICATION mode, racing threads may each build the serializer, but only one instance
         * is ever returned to callers.
         */
        private val cachedSerializer: Lazy<KSerializer<ContentBlock>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The two arrays match by position: the i-th class is coded by the i-th serializer, so
            // a new block type must be appended to both at the same index. Heading and
            // Classification do not extend ContentBlock, so they are not listed.
            SealedClassSerializer(
                "ai.zalvevan.data.lessons.ContentBlock",
                ContentBlock::class,
                arrayOf(
                    Text::class, Callout::class, KnowledgeCheck::class, PromptExercise::class,
                    QuizQuestion::class, Choice::class, Expandable::class, Hint::class, Interactive::class,
                    TrueFalse::class, Quiz::class,
                ),
                arrayOf(
                    TextSerializer, CalloutSerializer, KnowledgeCheckSerializer, PromptExerciseSerializer,
                    QuizQuestion.serializer(), Choice.serializer(), Expandable.serializer(), Hint.serializer(),
                    Interactive.serializer(), TrueFalseBlockSerializer, QuizSerializer,
                ),
            )
        }

        /** The cache that ContentBlockSerializer reads. */
        @JvmStatic
        fun cachedSerializerLazy(): Lazy<KSerializer<ContentBlock>> = cachedSerializer

        /**
         * This and cachedSerializerLazy share one lazy, so every caller gets the same serializer
         * instance.
         */
        fun serializer(): KSerializer<ContentBlock> = cachedSerializer.value
    }
}

/** Serializer for ContentBlock.Text. */
object TextSerializer : KSerializer<ContentBlock.Text> by TextBlockSerializer

/**
 * Heading is not among the sealed subclasses, so it reaches JSON only through this serializer or
 * its generated one, never through ContentBlock's.
 */
object HeadingSerializer : KSerializer<ContentBlock.Heading> by ContentBlock.Heading.serializer()

/**
 * This is the object the sealed serializer's list uses for Quiz; it delegates to the generated
 * serializer.
 */
object QuizSerializer : KSerializer<ContentBlock.Quiz> by ContentBlock.Quiz.serializer()
