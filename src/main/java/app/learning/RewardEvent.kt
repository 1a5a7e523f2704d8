package app.learning

/** Something the learner earned: a badge or a level. */
interface RewardEvent
