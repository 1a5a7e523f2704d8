/*
 * Draws the team screen as exactly one of five layouts chosen from the team UI state: a logged-out
 * prompt, a spinner, a full-screen error, an empty-team prompt or the team list. Its callbacks
 * route to the caller's login action, to context actions, and to the view model's load for
 * retrying. The list branch appends the certificate export item, which reads the competency state
 * rather than the team state.
 */
package app.team

import ai.zalvevan.KiKompetenzApp
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.ContextAction
import app.competency.CompetencyUiState
import app.ui.errors.errorMessage
import app.ui.screens.emptyTeamIcon

/**
 * Every branch reads state.value, so any change to the team state recomposes the body and may
 * switch layouts. The competency state and onOpenMiniGames are only passed on to the certificate
 * item.
 */
@Composable
internal fun TeamScreenBody(
    padding: PaddingValues,
    state: MutableState<TeamUiState>,
    onLogin: () -> Unit,
    context: Context,
    viewModel: TeamViewModel,
    competency: MutableState<CompetencyUiState>,
    onOpenMiniGames: () -> Unit
) {
    // Branch order is significant. Logged-out wins over loading, and an error fills the screen only
    // when nothing is loading and no team is loaded; a loaded team stays listed, its header flagging
    // the error. The team list is reached only when all earlier checks fail.
    when {
        // When logged out, the screen shows a heading, an explanation, a full-width login button
        // that calls onLogin, and a text button below it.
        !state.value.loggedIn -> {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(2131427711), style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(12.dp))
                Text(
                    stringResource(2131427710),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(20.dp))
                // Full width at 50 dp tall, the same size as the retry button on the error screen.
                Button(
                    onClick = onLogin,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    content = ButtonContent.loginButton
                )
                Spacer(Modifier.height(8.dp))
                // Remembered per context, so the same action instance is reused across
                // recompositions. Kind 1 here and kind 2 on the empty-team screen select different
                // actions.
                TextButton(
                    onClick = remember(context) { ContextAction(context, 1) },
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContent.registerButton
                )
            }
        }
        // Example: a learner who is logged in, loading and holding an error still sees the
        // spinner, because this check comes before the error branch.
        state.value.loading -> {
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }
        }
        // Example: logged in, not loading, with an error set and a null team, this screen is
        // shown. With a team loaded, the same error falls through to the later branches.
        state.value.error != null && state.value.team == null -> {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val error = state.value.error
                // The branch is entered only when error is non-null, which the assertion relies
                // on.
                Text(
                    errorMessage(error!!),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(20.dp))
                // Retries through the view model's load, remembered per view model. Whatever state
                // the load leaves behind picks the branch on the next recomposition.
                Button(
                    onClick = remember(viewModel) { viewModel::load },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    content = ButtonContent.backButton
                )
            }
        }
        // The safe call makes this true both when there is no team state and when it holds no
        // team, so both cases show the empty screen.
        state.value.team?.team == null -> {
            // There are two ways in: no team state and no error, or a team state whose team is
            // null, with or without an error.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    emptyTeamIcon(),
                    contentDescription = stringResource(2131427717),
                    modifier = Modifier.size(48.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(Modifier.height(12.dp))
                Text(stringResource(2131427714), style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(2131427715),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(20.dp))
                TextButton(
                    onClick = remember(context) { ContextAction(context, 2) },
                    content = ButtonContent.joinTeamButton
                )
            }
        }
        else -> {
            // Reaching this branch means state.value.team and its team are both non-null at this
            // composition. The leaderboard content is remembered per state holder, while the
            // wrapping lambda is built anew on each composition.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = remember(state) { LeaderboardListContent(state) }.let { list ->
                    {
                        // The leaderboard's items are added first, so the certificate item is
                        // always last in the list.
                        list(this)
                        // Below the leaderboard: the certificate export from the latest snapshot.
                        item { CompetencySnapshotItem(KiKompetenzApp.from(context), context, competency, onOpenMiniGames) }
                    }
                }
            )
        }
    }
}
