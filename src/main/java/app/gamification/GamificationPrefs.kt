package app.gamification

/** The daily challenge's store in the gamification preferences, under the name ViewModelFactory's case 3 uses. */
typealias GamificationPrefs = daily.DailyChallengeManager
