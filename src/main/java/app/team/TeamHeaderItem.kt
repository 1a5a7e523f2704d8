package app.team

import ai.zalvevan.data.api.MyTeamResponseDto
import ai.zalvevan.data.api.TeamDto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.errors.errorMessage

@Composable
internal fun LazyItemScope.TeamHeaderItem(state: State<TeamUiState>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Column {
            // Both '!!' throw a NullPointerException when the response or its team is null, so
            // this item may only be shown once a team has loaded.
            val response: MyTeamResponseDto = state.value.team!!
            val team: TeamDto = response.team!!
            Text(
                text = team.name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            // The second line passes the member count and the average score into one formatted
            // string.
            Text(
                text = stringResource(2131427712, state.value.members, state.value.avgScore),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The chip appears only while an error is set, and its empty onClick makes it
        // display-only.
        val error = state.value.error
        if (error != null) {
            AssistChip(
                onClick = { },
                label = { Text(errorMessage(error)) },
                leadingIcon = { Icon(Icons.Filled.Info, contentDescription = null) }
            )
        }
    }
}
