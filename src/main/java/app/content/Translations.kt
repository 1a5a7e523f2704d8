package app.content

/** Texts kept in both languages. */
object Translations {
    data class Entry(val textDe: String, val textEn: String)
}
