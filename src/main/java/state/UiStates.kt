package state

import ai.zalvevan.data.db.CompetencySnapshotEntity

/** The stats list: the latest competency [snapshot], if any, and the [selected] domain. */
data class StatsUiState(
    val snapshot: CompetencySnapshotEntity? = null,
    val selected: Int = -1,
)

/** A language the app can be shown in: its [code], [flag] and [name]. */
data class AppLanguage(val code: String, val flag: String, val name: String)
