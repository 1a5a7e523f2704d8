/*
 * Exposes the premium page's header card and offer-button label as lambdas shaped like ColumnScope
 * and RowScope content slots, each drawn through composer.render. The header looks up the app from
 * the current context and starts one produceState that asks the team repository for the
 * subscription status, then picks the status text from the result.
 */
package app.info

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.produceState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.render

/** The fixed parts of the premium page: the header card (with the subscription status from the server) and the offer button's label. */
object InfoSingletons {
    /**
     * The scope and changed arguments are ignored; only the composer is passed on, so header()
     * runs inside the caller's composition.
     */
    val headerContent: Function3<ColumnScope, Composer, Int, Any?> = { _, composer, _ -> composer.render { header() } }
    val buttonContent: Function3<RowScope, Composer, Int, Any?> = { _, composer, _ ->
        composer.render { Text(stringResource(R.string.premium_unlock), fontWeight = FontWeight.Bold) }
    }

    @Composable
    private fun header() {
        val app = KiKompetenzApp.from(LocalContext.current)
        // null until the server answers; stays null when it can't be reached.
        val subscribed = produceState<Boolean?>(null) { value = app.teamRepository.fetchSubscriptionStatus().getOrNull() }.value
        Text(stringResource(R.string.premium_title), Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp), color = Color(0xFF92400E),
            style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        // A pending fetch and a failed one both land on null, so both show the same unknown-status
        // text.
        val status = when (subscribed) {
            true -> R.string.premium_status_active
            false -> R.string.premium_status_free
            null -> R.string.premium_status_unknown
        }
        Text(stringResource(status), Modifier.padding(16.dp, 0.dp, 16.dp, 16.dp), color = Color(0xFF78350F))
    }
}
