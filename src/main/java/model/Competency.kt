package model

import app.lessons.blocks.ContentBlock
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** A lesson as the lesson screen shows it: its number, titles and sections. */
data class Competency(val number: Int, val titleDe: String, val titleEn: String, val modules: List<ModuleItem>)

/** A section of a lesson with its blocks. */
@Serializable
data class ModuleItem(
    val id: String,
    val titleDe: String,
    val titleEn: String,
    val blocks: List<@Contextual ContentBlock>,
)

/** The callout kinds, as the block renderers name them. */
typealias CategoryType = app.lessons.blocks.CalloutType
