package ai.zalvevan

import ai.zalvevan.data.api.ApiService
import ai.zalvevan.data.api.NetworkModule
import ai.zalvevan.data.db.AppDatabase
import android.app.Application
import android.content.Context
import app.learning.CompetencyStore
import app.learning.ContentRepository
import app.learning.LevelTracker
import app.learning.ProgressRepository
import app.learning.ProgressStore
import app.learning.SrsSyncRepository
import app.learning.TeamRepository
import app.navigation.GamificationSyncCoroutine
import app.prefs.PrefsStore
import app.srs.SrsReminderScheduler
import celebration.BadgeCelebrationTracker
import celebration.Celebrations
import androidx.work.Configuration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import app.login.TokenStore
import storage.PrefsHolder

/** The application: creates the app-wide stores once and hands them out. */
class KiKompetenzApp : Application(), Configuration.Provider {
    private val preferences by lazy { AppPreferences(getSharedPreferences("kikompetenz_settings", MODE_PRIVATE)) }
    private val progressStore by lazy { ProgressStore(database) }
    private val dispatchers = AppDispatchers()

    /** The backend, at the address the api_base_url setting names. */
    val api: ApiService by lazy { NetworkModule.createApi(getString(R.string.api_base_url)) }
    val database: AppDatabase by lazy { AppDatabase.open(this) }
    val repository by lazy { ProgressRepository(api, database) }
    val progressRepository: ProgressRepository get() = repository
    val contentRepository by lazy { ContentRepository(database, api) }

    /** The chosen app language. */
    val settingsFlow: StateFlow<LanguageSetting> get() = preferences.setting
    val teamRepository by lazy { TeamRepository(api) }
    val tokenStore by lazy { TokenStore(getSharedPreferences("kikompetenz_auth", MODE_PRIVATE)) }
    internal val srsRepository by lazy { SrsSyncRepository(api, PrefsHolder(getSharedPreferences("kikompetenz_srs", MODE_PRIVATE))) }
    val connectivityObserver by lazy { ConnectivityObserver(this) }
    val authRepository by lazy { AuthRepository(getSharedPreferences("kikompetenz_auth", MODE_PRIVATE)) }
    val useCases by lazy { AppUseCases(learning = null, reviewReminders = SrsReminderScheduler(this), tokens = tokenStore, progress = progressRepository) }

    /** The competency snapshots with the gamification preferences, shared by the home and the KI-Score quiz. */
    val competencyStore by lazy {
        val gamificationPrefs = getSharedPreferences("kikompetenz_gamification", MODE_PRIVATE)
        CompetencyStore(database.competencySnapshotDao(), PrefsStore(gamificationPrefs), gamificationPrefs, coordinator)
    }

    /** The app-wide scope that outlives the screens. */
    val coordinator = MainScope()

    val levelTracker = LevelTracker()
    val celebrations = Celebrations()
    val badgeCelebrationTracker by lazy { BadgeCelebrationTracker(getSharedPreferences("kikompetenz_gamification", MODE_PRIVATE)) }

    /** Starts the gamification sync, which announces level-ups and new badges while the app runs. */
    override fun onCreate() {
        super.onCreate()
        coordinator.launch { GamificationSyncCoroutine(this@KiKompetenzApp)(this) }
    }

    /** WorkManager starts on first use with this configuration (no manifest merging starts it here). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /** The language the texts are picked by, from the settings. */
    val appLanguage get() = preferences.appLanguage

    fun preferences(): AppPreferences = preferences

    /** The settings under the name the settings list uses. */
    fun settingsRepository(): AppPreferences = preferences

    fun database(): AppDatabase = database

    fun progressStore(): ProgressStore = progressStore

    fun dispatchers(): AppDispatchers = dispatchers

    companion object {
        fun from(context: Context): KiKompetenzApp = context.applicationContext as KiKompetenzApp

        fun get(context: Context): KiKompetenzApp = from(context)
    }
}
