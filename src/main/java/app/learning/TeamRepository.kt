/*
 * Wraps three ApiService calls for team and subscription data, turning any thrown exception into a
 * failed Result.
 */
package app.learning

import ai.zalvevan.data.api.ApiService
import ai.zalvevan.data.api.MyTeamResponseDto
import ai.zalvevan.data.api.TeamStatsResponseDto

class TeamRepository(
    private val api: ApiService,
) {

    suspend fun fetchMyTeam(): Result<MyTeamResponseDto> = runCatching { api.getMyTeam() }

    suspend fun fetchTeamStats(teamId: String): Result<TeamStatsResponseDto> =
        runCatching { api.getTeamStats(teamId) }

    /**
     * Keeps only the subscribed flag from the status response.
     */
    suspend fun fetchSubscriptionStatus(): Result<Boolean> =
        runCatching { api.getSubscriptionStatus().subscribed }
}
