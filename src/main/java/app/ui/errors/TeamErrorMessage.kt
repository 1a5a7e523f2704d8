package app.ui.errors

import ai.zalvevan.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.TeamError

/** The text shown for a team [error]. */
@Composable
fun errorMessage(error: TeamError): String =
    when (error) {
        TeamError.TEAM_LOAD -> stringResource(R.string.team_error_load)
    }
