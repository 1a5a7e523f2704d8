package app.team

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * Builds the team list: dashboard, header, then either the empty-state text or one row per entry.
 */
internal class LeaderboardListContent(val teamState: MutableState<TeamUiState>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { DashboardContent(teamState) }
        scope.item(content = ButtonContent.itemFirst)
        if (teamState.value.leaderboard.isEmpty()) {
            scope.item(content = ButtonContent.itemSecond)
        } else {
            // Read once so the key, content type and row lambdas all index the same list.
            val leaderboard = teamState.value.leaderboard
            scope.items(
                count = leaderboard.size,
                key = { index -> leaderboard[index].id },
                contentType = LeaderboardIndexLambda(leaderboard),
            ) { index -> LeaderboardItemContent(leaderboard[index]) }
        }
    }
}
