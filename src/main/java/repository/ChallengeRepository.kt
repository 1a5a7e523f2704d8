package repository

/** The daily challenge as its view model names it. */
typealias ChallengeRepository = daily.DailyChallengeManager
