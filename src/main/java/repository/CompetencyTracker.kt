package repository

import ai.zalvevan.data.db.CompetencySnapshotDao
import ai.zalvevan.data.db.CompetencySnapshotEntity
import android.content.SharedPreferences
import app.learning.ProgressStore
import quiz.domains.DomainCatalog
import quiz.domains.DomainStats
import quiz.domains.StatementBank
import quiz3.DomainScore
import settings.UserPreferences
import java.time.LocalDate
import java.time.temporal.IsoFields

/** The learner's progress store, as the mini games name it. */
typealias ProgressRepository = ProgressStore

/**
 * Keeps a score (0 to 100) per competency domain in the preferences, from the latest quiz of each
 * domain; each recorded quiz also becomes a competency snapshot with the KI index, the mean of the
 * scored domains.
 */
class CompetencyTracker(
    private val snapshotDao: CompetencySnapshotDao,
    private val preferences: UserPreferences,
    private val prefs: SharedPreferences,
    private val store: ProgressStore,
) : DomainCatalog {
    private fun key(domain: String) = "competency_$domain"

    override fun stats(id: String) = DomainStats(prefs.getInt(key(id), 0) / 100.0)

    override suspend fun record(scores: List<DomainScore>): Int {
        val edit = prefs.edit()
        scores.forEach { edit.putInt(key(it.domain), it.score) }
        edit.commit()
        val domains = StatementBank.defaultDomains
        val scored = domains.filter { prefs.contains(key(it)) }.map { prefs.getInt(key(it), 0) }
        val kiki = if (scored.isEmpty()) 0 else scored.sum() / scored.size
        val today = LocalDate.now()
        val weekKey = "%d-W%02d".format(today.get(IsoFields.WEEK_BASED_YEAR), today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR))
        val perDomainJson = domains.joinToString(",", "[", "]") { prefs.getInt(key(it), 0).toString() }
        snapshotDao.insert(CompetencySnapshotEntity(weekKey = weekKey, kiki = kiki, perDomainJson = perDomainJson))
        return kiki
    }
}
