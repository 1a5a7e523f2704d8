package app.lessons.blocks

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import model.ModuleItem

/**
 * A lesson: [order] is its number in its catalog (lessons from 9 on need premium), [title] is German,
 * [titleAlt] English, and each section holds content blocks.
 */
@Serializable
data class Lesson(
    val slug: String,
    val order: Int,
    val domain: String,
    val title: String,
    val titleAlt: String,
    val sections: List<ModuleItem>,
) {
    val blocks: List<ContentBlock> get() = sections.flatMap { it.blocks }
}

object LessonSerializer : KSerializer<Lesson> by Lesson.serializer()

/** The lessons the app ships (resource lessons/lessons.json), by audience. */
object LessonBlocks {
    @Serializable
    private class Catalog(val lessons: List<Lesson>, val kids: List<Lesson>, val seniors: List<Lesson>)

    /** Block types are named under "block", since a callout has a field "type". */
    val json = Json {
        classDiscriminator = "block"
        serializersModule = SerializersModule { contextual(ContentBlock::class, ContentBlock.serializer()) }
    }

    private val catalog by lazy {
        val text = LessonBlocks::class.java.getResourceAsStream("/lessons/lessons.json")!!.use { it.reader().readText() }
        json.decodeFromString(Catalog.serializer(), text)
    }

    val all: List<Lesson> get() = catalog.lessons
    val kids: List<Lesson> get() = catalog.kids
    val seniors: List<Lesson> get() = catalog.seniors

    fun find(slug: String): Lesson? = (all + kids + seniors).firstOrNull { it.slug == slug }
}
