/*
 * Holds four string variants of one badge text, as plain values.
 */
package app.learning

data class BadgeText(
    val de: String,
    val en: String,
    val fr: String,
    val zh: String,
)
