package app.content

/** The two parts filled into a text template. */
class Phrase(private val partOne: String, private val partTwo: String) {
    fun partOne(): String = partOne

    fun partTwo(): String = partTwo
}
