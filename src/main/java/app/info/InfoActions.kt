package app.info

import ai.zalvevan.R
import android.content.Context
import android.content.Intent
import android.net.Uri

/** The premium page's actions: 0 opens the premium offer in the browser (billing itself is the shop's, not the app's). */
class InfoActions(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.premium_offer_url))))
        }
    }
}
