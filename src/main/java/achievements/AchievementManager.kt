package achievements

/** The daily challenge as the mini-game screen names it: built on the gamification preferences, it hands out the daily bonus. */
typealias AchievementManager = daily.DailyChallengeManager
