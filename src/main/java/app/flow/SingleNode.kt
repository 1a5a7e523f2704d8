package app.flow

import d1.Q_2

/**
 * An element holding a three-argument function; NotSingleNodePredicate rejects exactly these.
 */
class SingleNode(
    val function:
        Function3<Any?, Any?, Any?, Any?>
) : Q_2(),
    Element
