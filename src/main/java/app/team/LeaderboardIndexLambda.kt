package app.team

import ai.zalvevan.data.api.LeaderboardEntryDto

// Content type lookup for leaderboard rows; all rows share the same (null) type.
internal class LeaderboardIndexLambda(val leaderboard: List<LeaderboardEntryDto>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Out-of-range indexes still throw here, though the value is unused.
        leaderboard[index]
        return null
    }
}
