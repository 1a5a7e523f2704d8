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
)
