/*
 * Predicate that is true for any element that is not a SingleNode.
 */
package app.flow

object NotSingleNodePredicate :
    (Element) -> Boolean {

    override
    fun invoke(element: Element): Boolean =
        element !is SingleNode
}
