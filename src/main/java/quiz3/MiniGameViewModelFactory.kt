/*
 * Builds the view model for a challenge from the app's stores. Kind 0 gives an adaptive quiz model
 * backed by a competency tracker; any other kind gives a plain mini-game model. Both paths require
 * non-null preferences, and the daily bonus source is passed through as given.
 */
package quiz3

import ai.zalvevan.KiKompetenzApp
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import daily.DailyChallengeManager
import model.Challenge
import repository.CompetencyTracker
import settings.UserPreferences

class MiniGameViewModelFactory(private val kind: Int, private val challenge: Challenge, private val app: KiKompetenzApp, private val dailyBonusSource: DailyChallengeManager?, private val preferences: SharedPreferences?) : (CreationExtras) -> ViewModel {

    override fun invoke(extras: CreationExtras): ViewModel {
        return when (kind) {
            0 -> {
                // If preferences is null, the !! throws a NullPointerException and no view model
                // is created.
                val sharedPreferences = preferences!!
                // The tracker reads the settings through this UserPreferences instance.
                val userPreferences = UserPreferences(sharedPreferences)
                // The tracker receives both the wrapped UserPreferences and the raw
                // SharedPreferences, plus the same snapshot DAO that the view model gets.
                val competencyTracker = CompetencyTracker(
                    app.database().competencySnapshotDao(),
                    userPreferences,
                    sharedPreferences,
                    app.progressStore()
                )
                AdaptiveQuizViewModel(
                    challenge,
                    app.progressStore(),
                    competencyTracker,
                    dailyBonusSource,
                    app.database().competencySnapshotDao()
                )
            }

            else -> {
                // The preferences are wrapped in a new UserPreferences here; the mini-game model
                // keeps no tracker.
                MiniGameViewModel(
                    challenge = challenge,
                    repository = app.progressStore(),
                    dailyBonusSource = dailyBonusSource,
                    preferences = UserPreferences(preferences!!)
                )
            }
        }
    }
}
