package competency

import ai.zalvevan.data.db.CompetencySnapshotDao
import ai.zalvevan.data.db.CompetencySnapshotEntity
import android.content.SharedPreferences
import app.learning.ContentRepository
import kotlinx.coroutines.flow.Flow
import practice.PracticeKind
import practice.PracticeState
import quiz.domains.StatementBank

typealias RecommendationType = PracticeKind

/** The home's recommendation, as the competency card shows it: practise [domain], or refresh after some days. */
class Recommendation(type: RecommendationType, domain: String? = null, score: Int = 0, daysSinceSnapshot: Int? = null) :
    PracticeState(type, domain, score, daysSinceSnapshot)

/** The competency domains, in the order of a snapshot's per-domain scores. */
object CompetencyDomains {
    val all: List<String> get() = StatementBank.defaultDomains
}

/** The learner's competency snapshots for the home. */
class CompetencyTracker(
    private val prefs: SharedPreferences,
    private val snapshotDao: CompetencySnapshotDao,
    private val lessons: ContentRepository,
) {
    fun observeRecentSnapshots(): Flow<List<CompetencySnapshotEntity>> = snapshotDao.observeRecent()
}

/** The settings the competency tracker reads. */
typealias CompetencyPreferences = settings.UserPreferences

/** The heading of a competency snapshot list. */
class CompetencyProfile(val title: String)
