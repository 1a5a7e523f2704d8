package common

import model.Challenge

/** A key selector; kind 28 gives a challenge's id. */
class SelectorLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as Challenge).id
}
