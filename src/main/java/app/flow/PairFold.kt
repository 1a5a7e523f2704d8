/*
 * Joins two ModifierChain values so they act as one chain: predicate checks and folds run through
 * first, then second. Equality, hashing and text all derive from both parts. toString folds with
 * JoinTextFunction from an empty string, so the elements print comma-separated inside brackets.
 */
package app.flow

class PairFold(
    val first: ModifierChain,
    val second: ModifierChain
) : ModifierChain
{
    override fun matches(
        predicate: (Element) -> Boolean
    ): Boolean {
        // This short-circuits, so second is never consulted once first fails.
        return first.matches(predicate) &&
                second.matches(predicate)
    }

    override fun apply(
        initial: Any?,
        operation: (Any?, Element) -> Any?
    ): Any? {

        // The result of folding first becomes the starting value for second, so the order of the
        // two chains matters.
        val intermediate =
            first.apply(initial, operation)

        return second.apply(
            intermediate,
            operation
        )
    }

    override fun equals(other: Any?): Boolean {

        if (
            other !is PairFold ||
            first != other.first ||
            second != other.second
        ) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return first.hashCode() +
                second.hashCode() * 31
    }

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {

        return "[" +
                apply("", JoinTextFunction as (Any?, Element) -> Any?) +
                "]"
    }
}
