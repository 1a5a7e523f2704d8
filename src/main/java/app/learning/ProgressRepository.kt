package app.learning

import ai.zalvevan.data.api.ApiService
import ai.zalvevan.data.api.KiScoreDataDto
import ai.zalvevan.data.api.KiScoreFallback
import ai.zalvevan.data.api.TeamStatsResponseDto
import ai.zalvevan.data.db.AppDatabase
import ai.zalvevan.data.db.CompetencySnapshotEntity
import app.competency.ui.MissionCalendar
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** The learner's progress: the database, and the KI-Score quiz from the server. */
class ProgressRepository(
    private val api: ApiService,
    val database: AppDatabase,
) {
    /** The latest competency snapshot. */
    val competencyFlow: Flow<CompetencySnapshotEntity?> get() = database.competencySnapshotDao().observeLatest()

    /** The team's stats from the server, for [teamId] or else the caller's own team (null without one). */
    suspend fun fetchTeamProgress(teamId: String?): Result<TeamStatsResponseDto?> =
        runCatching { (teamId ?: api.getMyTeam().team?.id)?.let { api.getTeamStats(it) } }

    /** The own team's progress again (TeamRefresher, the team screen's first load). */
    suspend fun refreshProgress(): Result<TeamStatsResponseDto?> = fetchTeamProgress(null)

    /** Monthly missions; none ship with the app. */
    val calendar: MissionCalendar? = null

    /** The quiz from the server, or the embedded one when the server can't be reached. */
    suspend fun loadQuiz(): Result<KiScoreDataDto> =
        runCatching { api.getKiScoreData() }.recoverCatching { KiScoreFallback.INSTANCE.data }

    /** The badge ids stored as a JSON array; none for null or unreadable JSON. */
    fun parseBadgeIds(badgesJson: String?): List<String> =
        badgesJson?.let { runCatching { Json.decodeFromString(ListSerializer(String.serializer()), it) }.getOrNull() }
            ?: emptyList()
}
