package app.navigation

import home.AudienceOption

/**
 * A click that hands [value] (or its part) to [target]: 13 an audience option's audience to its select callback; the
 * other kinds are ClickAction's (0 a tab, 8 a URL to the browser, 9 a topic, 11 an update's download).
 */
@Suppress("UNCHECKED_CAST")
class DispatchThunk(private val kind: Int, private val target: Any?, private val value: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> (target as (Any?) -> Unit)((value as AudienceOption).audience)
            else -> ClickAction(kind, target, value).invoke()
        }
    }
}
