package app.navigation

import home.AudienceOption

/** A click that hands [value] (or its part) to [target]: 9 a topic to its select callback, 13 an audience option's audience to its select callback. */
@Suppress("UNCHECKED_CAST")
class DispatchThunk(private val kind: Int, private val target: Any?, private val value: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> (target as (Any?) -> Unit)((value as AudienceOption).audience)
            else -> (target as (Any?) -> Unit)(value)
        }
    }
}
