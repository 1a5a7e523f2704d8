/*
 * A RewardEvent that carries only the id of one badge.
 */
package app.learning

data class BadgeUnlocked(val badgeId: String) : RewardEvent
