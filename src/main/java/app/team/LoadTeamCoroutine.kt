/*
 * Loads the player's team and, if one exists, its stats, writing each outcome into the view
 * model's state.
 */
package app.team

import app.navigation.TeamError

internal suspend fun loadTeam(viewModel: TeamViewModel) {
    // Keeps current data visible while marking the load and clearing any old error.
    viewModel.state.value = viewModel.state.value.copy(loading = true, error = null)
    viewModel.repository.fetchMyTeam().onSuccess { myTeam ->
        val teamId = myTeam.team?.id
        // Progress is refreshed once, the first time a team is found.
        if (teamId != null && !viewModel.progressSynced) {
            // Set before the refresh call, so later loads skip it.
            viewModel.progressSynced = true
            viewModel.progressRepository.refreshProgress()
        }
        if (teamId == null) {
            // Replaces the whole state, dropping any earlier leaderboard and stats.
            viewModel.state.value = TeamUiState(loggedIn = true, loading = false, team = null)
            return@onSuccess
        }
        viewModel.repository.fetchTeamStats(teamId).onSuccess {
            viewModel.state.value = TeamUiState(true, false, myTeam, it.leaderboard, it.avgScore, it.members, it.ownRank)
        }.onFailure {
            // Earlier data is kept; only loading and the error change.
            viewModel.state.value = viewModel.state.value.copy(loading = false, error = TeamError.TEAM_LOAD)
        }
    }.onFailure {
        viewModel.state.value = viewModel.state.value.copy(loading = false, error = TeamError.TEAM_LOAD)
    }
}
