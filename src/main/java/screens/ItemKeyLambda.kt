package screens

/** A list item's key: [selector] applied to item [index] of [items]; kind 0 only. */
class ItemKeyLambda(private val kind: Int, private val selector: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}
