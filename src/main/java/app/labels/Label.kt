package app.labels

/** An icon with a name per language: English for "en", German otherwise. */
class Label(val icon: String, private val german: String, private val english: String) {
    fun name(language: String): String = if (language == "en") english else german
}
