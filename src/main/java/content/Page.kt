package content

/** A page of content blocks: a lesson. */
typealias Page = app.lessons.blocks.Lesson

/** A choice question of a lesson. */
typealias ChoiceItem = app.lessons.blocks.ContentBlock.Choice
