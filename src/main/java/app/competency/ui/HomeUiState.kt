package app.competency.ui

import ai.zalvevan.data.api.MyTeamResponseDto
import app.home.content.MissionUi

/** UI state for the home screen. */
data class HomeUiState(
    val loading: Boolean,
    val loggedIn: Boolean,
    val premium: Boolean,
    val premiumChecked: Boolean,
    val myTeam: MyTeamResponseDto?,
    val xp: Int,
    val level: Int,
    val xpIntoLevel: Int,
    val xpNeeded: Int,
    val streak: Int,
    val checkedInToday: Boolean,
    val lastCheckInDay: String?,
    val missions: List<MissionUi>,
    val lessonProgress: Int,
    val totalLessons: Int,
    val lastLesson: LastLessonUi?,
    /** How many badges the gamification row holds. */
    val badges: Int = 0,
    // Read by the gamification tab's cards (team/DashboardContent.kt); no store holds them yet.
    val isActive: Boolean = false,
    val ownedCount: Int = 0,
    val dailyQuests: List<DailyQuest> = emptyList(),
    val learnedCount: Int = 0,
    val checklist: List<Pair<String, Boolean>> = emptyList(),
)

/** A daily quest of [type] (lessons, quiz_good, minigame_play, quiz_play, srs_cards): [progress] of [target]. */
data class DailyQuest(val type: String, val completed: Boolean, val progress: Int, val target: Int)
