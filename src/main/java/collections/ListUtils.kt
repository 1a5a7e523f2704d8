package collections

/** List helpers for Java callers. */
object ListUtils {
    /** A read-only list of the array's elements, in order. */
    @JvmStatic
    fun listOf(elements: Array<Any?>): List<Any?> = elements.toList()
}
