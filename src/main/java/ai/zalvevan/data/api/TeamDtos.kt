package ai.zalvevan.data.api

import kotlinx.serialization.Serializable

/** The caller's team, or null when the caller is in none. */
@Serializable
data class MyTeamResponseDto(val team: TeamDto? = null)

@Serializable
data class TeamDto(val id: String, val name: String)

/** A team's leaderboard and averages; ownRank is null when the caller is not ranked. */
@Serializable
data class TeamStatsResponseDto(
    val leaderboard: List<LeaderboardEntryDto> = emptyList(),
    val avgScore: Int = 0,
    val members: Int = 0,
    val ownRank: Int? = null,
)

/** One leaderboard row; tier and score are null for a member without a score. */
@Serializable
data class LeaderboardEntryDto(
    val rank: Int,
    val name: String? = null,
    val isMe: Boolean = false,
    val tier: String? = null,
    val score: Int? = null,
)

@Serializable
data class SubscriptionStatusDto(val subscribed: Boolean = false)
