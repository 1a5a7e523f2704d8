/*
 * Builds the state for today's mini game. refresh runs once from init. It asks the daily challenge
 * manager for today's game from the catalog, plus its completion and the streak, and publishes
 * that at once. It then fills bestScore from stored quiz results in a coroutine of the view
 * model's scope.
 */
package gameoftheday

import ai.zalvevan.KiKompetenzApp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import daily.DailyChallengeManager
import games.MiniGame
import games.MiniGameCatalog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate
import android.content.Context

data class GameOfTheDayState(
    val game: MiniGame? = null,
    val isCompleted: Boolean = false,
    val streakDays: Int = 0,
    val bestScore: Int = 0,
)

/** Today's mini game (the daily challenge), whether it is done, the streak and its best stored result. */
class GameOfTheDayViewModel(private val app: KiKompetenzApp) : ViewModel() {
    private val daily = DailyChallengeManager(app.getSharedPreferences("kikompetenz_gamification", Context.MODE_PRIVATE))
    private val mutableState = MutableStateFlow(GameOfTheDayState())
    val state: StateFlow<GameOfTheDayState> = mutableState

    init {
        refresh()
    }

    fun refresh() {
        val today = LocalDate.now()
        val game = daily.getDailyChallenge(today, MiniGameCatalog.all())
        // bestScore is carried over so it does not fall to 0 while the query below runs.
        mutableState.value = GameOfTheDayState(game, daily.isCompleted(today), daily.getCurrentStreak(), mutableState.value.bestScore)
        if (game != null) {
            viewModelScope.launch {
                // Finished games are stored with the game's id as their title.
                val best = app.database.quizResultDao().all().filter { it.title == game.id }.maxOfOrNull { it.correct } ?: 0
                // Results titled with the game's id and correct counts of 3 and 7 give a best of
                // 7; no results give 0.
                mutableState.value = mutableState.value.copy(bestScore = best)
            }
        }
    }
}
