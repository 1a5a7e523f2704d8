/*
 * Holds everything the team screen shows, from login and loading status to the leaderboard.
 */
package app.team

import ai.zalvevan.data.api.LeaderboardEntryDto
import ai.zalvevan.data.api.MyTeamResponseDto
import app.navigation.TeamError

/**
 * Only loggedIn has no default.
 */
internal data class TeamUiState(val loggedIn: Boolean, val loading: Boolean = false, val team: MyTeamResponseDto? = null, val leaderboard: List<LeaderboardEntryDto> = emptyList(), val avgScore: Int = 0, val members: Int = 0, val ownRank: Int? = null, val error: TeamError? = null)
