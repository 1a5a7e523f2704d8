package app.learning

typealias CompetencySnapshotDao = ai.zalvevan.data.db.CompetencySnapshotDao

/** The snapshot DAO as the KI-Score quiz's result hook (ResultWaitSuspend) names it. */
typealias i_2 = CompetencySnapshotDao

/** [CompetencySnapshotDao.latest] under its minified name. */
suspend fun i_2.b() = latest()
