package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a page of the learning portal in the browser: kind 1 the registration, any other kind
 * the team page (to join a team).
 */
class ContextAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val page = if (kind == 1) "register" else "team"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://learning-portal.example/$page"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
