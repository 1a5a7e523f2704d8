package app.content

/** A section of text content; [body] is its text. */
class Section(val body: String)
