/*
 * Element that wraps a three-argument function and is also a FunctionElement.
 */
package app.flow

class SingleNode(
    val function:
        Function3<Any?, Any?, Any?, Any?>
) : FunctionElement(),
    Element
