package gamification

import app.learning.ProgressStore

/** Adds XP to the learner's gamification row, the one the app shows and celebrates from. */
class GamificationManager(private val store: ProgressStore) {
    suspend fun addXp(amount: Int) = store.awardXp(amount)
}

/** The daily challenge's store in the gamification preferences, as the question game's screen names it. */
typealias GamificationStore = daily.DailyChallengeManager
