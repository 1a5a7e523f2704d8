package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import home.AudienceOption

/**
 * A click that hands [value] (or its part) to [target]: 8 opens [target] (a URL) in the browser through [value], the
 * Context; 9 a topic to its select callback, 13 an audience option's audience to its select callback.
 */
@Suppress("UNCHECKED_CAST")
class DispatchThunk(private val kind: Int, private val target: Any?, private val value: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Nothing catches here: a URL that no activity handles makes startActivity throw.
            8 -> (value as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target as String)))
            13 -> (target as (Any?) -> Unit)((value as AudienceOption).audience)
            else -> (target as (Any?) -> Unit)(value)
        }
    }
}
