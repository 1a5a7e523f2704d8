package app.results

/** What the adaptive quiz's result view shows its result for: the mini game that was played. */
typealias ResultDetails = games.MiniGame
