package games

import model.Challenge
import model.Challenges
import quiz.rounds.RoundType

/** A mini game, opened under "minigame/{id}". */
typealias MiniGame = Challenge

typealias MiniGameType = RoundType

object MiniGameCatalog {
    fun all(): List<MiniGame> = Challenges.all
}
