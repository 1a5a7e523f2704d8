package app.badges

import app.learning.BadgeUnlocked
import app.learning.RewardEvent

typealias Reward = RewardEvent

typealias BadgeReward = BadgeUnlocked

/** A RewardEvent for reaching [level]. */
data class LevelReward(val level: Int) : RewardEvent
