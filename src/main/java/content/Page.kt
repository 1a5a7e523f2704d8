package content

/** A page of content blocks: a lesson. */
typealias Page = app.lessons.blocks.Lesson

/** A choice question of a lesson. */
typealias ChoiceItem = app.lessons.blocks.ContentBlock.Choice

/** A page with its section titles. */
class ContentPage(val title: String, val sections: List<String>)

/** A card with a title and options to choose from. */
class ContentCard(val title: String, val options: List<String>)

/** An entry with a title and a text shown when it is opened. */
class ContentEntry(val title: String, val body: String)
