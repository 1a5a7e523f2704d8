/*
 * Immutable value holding a language option's key, display label and emoji.
 */
package app.home.content

data class LangOption(val key: String, val label: String, val emoji: String)
