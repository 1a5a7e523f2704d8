/*
 * Builds the team screen's lazy list in a fixed order: team header, leaderboard heading, then
 * either a placeholder or one row per entry.
 */
package app.team

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.navigation.leaderboardKey

internal class LeaderboardListContent(val teamState: MutableState<TeamUiState>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { TeamHeaderItem(teamState) }
        scope.item(content = ButtonContent.leaderboardHeader)
        if (teamState.value.leaderboard.isEmpty()) {
            scope.item(content = ButtonContent.emptyLeaderboardText)
        } else {
            // Read once so keys, content types and rows all index the same list.
            val leaderboard = teamState.value.leaderboard
            // Each row reports a null content type, so all rows count as one type.
            scope.items(
                count = leaderboard.size,
                key = { index -> leaderboardKey(leaderboard[index]) },
                contentType = LeaderboardIndexLambda(leaderboard),
            ) { index -> LeaderboardItemContent(leaderboard[index]) }
        }
    }
}
