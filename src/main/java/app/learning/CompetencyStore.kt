package app.learning

import ai.zalvevan.data.db.CompetencySnapshotDao
import android.content.SharedPreferences
import app.prefs.PrefsStore
import kotlinx.coroutines.CoroutineScope

/** The learner's competency snapshots with the gamification preferences, for the view models that show them. */
class CompetencyStore(
    val dao: CompetencySnapshotDao,
    val prefsStore: PrefsStore,
    val gamificationPrefs: SharedPreferences,
    val scope: CoroutineScope,
)
