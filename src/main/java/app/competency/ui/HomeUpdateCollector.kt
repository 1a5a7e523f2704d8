/*
 * Applies each value emitted by a home-screen stream to the view model's UI state, chosen by kind.
 * Kind 0 handles a nullable gamification row, kind 1 counts lesson-progress rows, and any other
 * kind takes a resume-lesson and count pair and ends loading.
 */
package app.competency.ui

import ai.zalvevan.data.db.GamificationEntity
import app.home.content.MissionUi
import app.learning.XpLevels
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Flow collector that applies each emission to the home UI state; [kind] selects which stream it handles. */
class HomeUpdateCollector(private val vm: HomeViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val entity = value as GamificationEntity?
                val xp = entity?.xp ?: 0

                val level = XpLevels.levelFor(xp)
                // A level L starts at 50 * L * (L - 1) XP.
                val intoLevel = xp - (level - 1) * (level * 50)
                // Level L spans 50·L·(L+1) minus its start 50·L·(L−1), which is 100·L. For level 2
                // at 250 XP, intoLevel is 250−100=150 out of 200.
                val levelSpan = (level + 1) * 50 * level - (level - 1) * (level * 50)
                val streak = entity?.streak ?: 0
                val todayStr = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
                // The ISO yyyy-MM-dd text is compared with the device's local date, so a null row
                // never counts as checked in.
                val checkedInToday = entity?.lastCheckInDay == todayStr
                val lastCheckInDay = entity?.lastCheckInDay

                val calendar = vm.progressStore.calendar
                // With no calendar loaded, the mission list is empty. Otherwise, each mission of
                // this month's season gets its XP (0 when absent) and its done flag.
                val missions = if (calendar == null) emptyList() else {
                    val month = calendar.forDate(LocalDate.now())
                    MissionCalendar.missionsFor(month.season).map { mission ->
                        MissionUi(
                            key = mission.key,
                            label = mission.label,
                            xp = month.xpByMission[mission.key] ?: 0,
                            done = month.doneKeys.contains(mission.key),
                        )
                    }
                }

                vm.uiState = vm.uiState.copy(
                    xp = xp, level = level, xpIntoLevel = intoLevel, xpNeeded = levelSpan,
                    streak = streak, checkedInToday = checkedInToday, lastCheckInDay = lastCheckInDay,
                    missions = missions, badges = vm.repo.parseBadgeIds(entity?.badgesJson).size,
                )
            }
            1 -> {
                val rows = value as List<*>
                val progress = rows.size
                vm.uiState = vm.uiState.copy(lessonProgress = progress)
            }
            else -> {
                val (lastLesson, count) = value as Pair<LastLessonUi?, Int>
                // A count of 0 or less falls back to 16 total lessons.
                vm.uiState = vm.uiState.copy(loading = false, lastLesson = lastLesson, totalLessons = if (count > 0) count else 16)
            }
        }
    }
}
