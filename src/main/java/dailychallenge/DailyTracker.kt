package dailychallenge

/** The daily challenge as the adaptive quiz names it. */
typealias DailyTracker = daily.DailyChallengeManager
