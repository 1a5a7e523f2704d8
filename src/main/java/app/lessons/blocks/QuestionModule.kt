package app.lessons.blocks

/** A module of questions as the item list shows it: texts in both languages, its level and its question blocks. */
class QuestionModule(
    val title: String,
    val titleTranslation: String,
    val description: String,
    val descriptionTranslation: String,
    val level: CognitiveLevel,
    val questions: List<ContentBlock>,
)
