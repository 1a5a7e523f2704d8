/*
 * Supplies fixed composable contents for the team screen: row contents for its buttons, and
 * lazy-list item contents for the leaderboard heading and its empty placeholder. Each is stored as
 * a lambda value, so callers pass it straight to a content parameter instead of writing it inline.
 */
package app.team

import ai.zalvevan.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.screens.getPersonIcon

internal object ButtonContent {
    /**
     * Icon and label read the same string resource, so the icon's accessibility description
     * matches the visible text.
     */
    val loginButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = getPersonIcon(), contentDescription = stringResource(2131427709))
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(2131427709),
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * Plain label at default weight, unlike the login and back labels, which are SemiBold.
     */
    val registerButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131427707))
    }

    val backButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131427355),
            fontWeight = FontWeight.SemiBold,
        )
    }

    val joinTeamButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131427708))
    }

    /**
     * Typed for LazyItemScope so it can be passed directly as an item's content.
     */
    val leaderboardHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.navHubTeam),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }

    val emptyLeaderboardText: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.teamLeaderboard),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
