package lists

/** A list item's content type: every item of [items] shares the same (null) type; kind 3 only. */
class IndexLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
