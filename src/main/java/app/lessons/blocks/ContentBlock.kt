@file:OptIn(InternalSerializationApi::class)

package app.lessons.blocks

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One block of a lesson's content. Stored lessons name each block by its serial name
 * ("ai.zalvevan.data.lessons.ContentBlock.<Type>") under the "block" key.
 */
sealed class ContentBlock {
    /** Plain paragraph; inline markdown (bold, code, links) is stripped when shown. */
    @Serializable
    @SerialName("ai.zalvevan.data.lessons.ContentBlock.Text")
    data class Text(val textDe: String, val textEn: String) : ContentBlock()

    data class Callout(val type: CalloutType, val textDe: String, val textEn: String) : ContentBlock()

    /** A question whose answer is revealed on tap. */
    data class KnowledgeCheck(
        val questionDe: String,
        val questionEn: String,
        val answerDe: String,
        val answerEn: String,
    ) : ContentBlock()

    /** Free text to write, then a model answer to compare with. */
    data class PromptExercise(
        val promptDe: String,
        val promptEn: String,
        val modelAnswerDe: String,
        val modelAnswerEn: String,
    ) : ContentBlock()

    /** Not a lesson block: the categories of a classification task. */
    data class Classification(val instructionDe: String, val instructionEn: String, val categories: List<String>)

    /** Matching exercise: each item goes into its group. */
    @Serializable
    @SerialName("ai.zalvevan.data.lessons.ContentBlock.QuizQuestion")
    data class QuizQuestion(val questionDe: String, val questionEn: String, val groups: List<Group>) : ContentBlock() {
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

    @Serializable
    @SerialName("ai.zalvevan.data.lessons.ContentBlock.Interactive")
    data object Interactive : ContentBlock()

    companion object {
        private val cachedSerializer: Lazy<KSerializer<ContentBlock>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            SealedClassSerializer(
                "ai.zalvevan.data.lessons.ContentBlock",
                ContentBlock::class,
                arrayOf(
                    Text::class, Callout::class, KnowledgeCheck::class, PromptExercise::class,
                    QuizQuestion::class, Choice::class, Expandable::class, Hint::class, Interactive::class,
                ),
                arrayOf(
                    TextSerializer, CalloutSerializer, KnowledgeCheckSerializer, PromptExerciseSerializer,
                    QuizQuestion.serializer(), Choice.serializer(), Expandable.serializer(), Hint.serializer(),
                    Interactive.serializer(),
                ),
            )
        }

        /** The cache that ContentBlockSerializer reads. */
        @JvmStatic
        @JvmName("access\$get_\$cachedSerializer\$cp")
        fun cachedSerializerLazy(): Lazy<KSerializer<ContentBlock>> = cachedSerializer

        fun serializer(): KSerializer<ContentBlock> = cachedSerializer.value
    }
}

/** Serializer for ContentBlock.Text, the one the plugin makes. */
object TextSerializer : KSerializer<ContentBlock.Text> by ContentBlock.Text.serializer()
