package app.content

/** A list entry with an icon and a local and an English name. */
class Item(private val icon: String, private val localName: String, private val englishName: String) {
    fun icon(): String = icon

    fun localName(): String = localName

    fun englishName(): String = englishName
}
