package challenges

/** A mini game as the daily challenge names it. */
typealias Challenge = model.Challenge

object ChallengeList {
    val all: List<Challenge> get() = model.Challenges.all
}
