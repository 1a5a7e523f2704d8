package app.competency.ui

import ai.zalvevan.AppUseCases
import ai.zalvevan.KiKompetenzApp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.learning.ContentRepository
import app.learning.ProgressRepository
import app.learning.TeamRepository
import app.learning.CompetencyStore
import app.locale.getLanguageCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * The home dashboard: XP, level and streak from the gamification row, lesson progress and the
 * lesson to continue from Room, and the team and subscription from the server.
 */
class HomeViewModel(
    useCases: AppUseCases,
    repository: ProgressRepository,
    teamRepository: TeamRepository,
    contentRepository: ContentRepository,
    coordinator: CoroutineScope,
    competencyStore: CompetencyStore,
) : ViewModel() {
    /** Built as the home screen builds it; the named form is ViewModelFactory's case 4. */
    constructor(app: KiKompetenzApp) : this(app.useCases, app.repository, app.teamRepository, app.contentRepository, app.coordinator, app.competencyStore)

    private val tokenStore = useCases.tokens

    internal val repo = repository
    internal val progressStore = repository
    internal val subscriptionRepo = teamRepository
    internal val myTeamRepo = teamRepository
    internal val lessonRepo = contentRepository

    private val mutableState = MutableStateFlow(
        HomeUiState(
            loading = true, loggedIn = tokenStore.getToken() != null, premium = false, premiumChecked = false, myTeam = null,
            xp = 0, level = 1, xpIntoLevel = 0, xpNeeded = 100, streak = 0, checkedInToday = false,
            lastCheckInDay = null, missions = emptyList(), lessonProgress = 0, totalLessons = 0, lastLesson = null,
        )
    )
    val state: StateFlow<HomeUiState> = mutableState

    /** The state the loader and the observers replace. */
    internal var uiState: HomeUiState
        get() = mutableState.value
        set(value) { mutableState.value = value }

    init {
        // Signed in while the stored token is there; the loader runs again when the sign-in changes.
        viewModelScope.launch {
            tokenStore.token.collect {
                uiState = uiState.copy(loggedIn = it != null)
                HomeDataLoader(this@HomeViewModel, uiState.loggedIn).load()
            }
        }
        viewModelScope.launch { GamificationObserver(this@HomeViewModel).observe() }
        viewModelScope.launch { LessonProgressObserver(this@HomeViewModel).observe() }
        viewModelScope.launch {
            lessonRepo.refreshLessons(getLanguageCode())
            LessonsObserver(this@HomeViewModel).observe()
        }
    }
}

/** The lesson to continue: its slug and its place in the list. */
data class LessonRef(val slug: String, val index: Int)

/** Monthly missions by season. No mission catalog ships with the app, so no store has a calendar. */
object MissionCalendar {
    class Month(val season: Int, val xpByMission: Map<String, Int>, val doneKeys: Set<String>)

    class Mission(val key: String, val label: String)

    fun forDate(date: LocalDate): Month = Month(date.monthValue % 12 / 3, emptyMap(), emptySet())

    fun missionsFor(season: Int): List<Mission> = emptyList()
}
