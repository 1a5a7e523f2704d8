/*
 * Appends each element's text to an accumulator, joining with a comma and space after the first
 * element.
 */
package app.flow

object JoinTextFunction :
    (String, Element) -> String {

    override
    fun invoke(
        acc: String,
        element: Element
    ): String {

        return if (acc.isEmpty())
            element.toString()
        else
            "$acc, $element"
    }
}
