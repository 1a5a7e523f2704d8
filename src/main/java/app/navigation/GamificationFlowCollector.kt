/*
 * Turns each value from a flow into an effect on `target`, chosen by `kind`. Kind 0 reads a
 * gamification entity and queues level-up and new-badge celebration events on the app. Kind 1
 * stores a non-null celebration event into a Compose state. Kind 2 forwards the value into a send
 * channel. Each branch casts `target` and `value` to the types it expects, so a mismatched pair
 * fails at runtime.
 */
package app.navigation

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.data.db.GamificationEntity
import androidx.compose.runtime.MutableState
import celebration.BadgeEvent
import celebration.CelebrationEvent
import celebration.LevelUpEvent
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

// Flow-Collector; [kind] bestimmt, was mit jedem Wert geschieht
class GamificationFlowCollector(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val entity = value as GamificationEntity?
                val app = target as KiKompetenzApp
                // A null entity counts as zero XP.
                val xp = entity?.xp ?: 0
                val tracker = app.levelTracker
                val level = tracker.levelForXp(xp)
                val previousLevel = tracker.lastLevel
                // `lastLevel` is overwritten on every emission, so each value is compared only
                // with the one before it.
                tracker.lastLevel = level
                // Level-Up nur melden, wenn schon ein Level bekannt war
                val levelUp = if (1 <= previousLevel && previousLevel < level) LevelUpEvent(level) else null
                val celebrations = app.celebrations
                // For example, a previous level of 2 and a new level of 3 queue LevelUpEvent(3). A
                // previous level of 0, or a drop from 3 to 2, queues nothing.
                if (levelUp != null) {
                    celebrations.events.value += levelUp
                }
                val badgeIds = app.repository.parseBadgeIds(entity?.badgesJson)
                val prefs = app.badgeCelebrationTracker.prefs
                // The result is copied because the set returned by SharedPreferences must not be
                // modified. A missing key gives an empty set.
                val celebrated: MutableSet<String> =
                    prefs.getStringSet("celebrated_badges", emptySet())?.toMutableSet() ?: LinkedHashSet()
                // Nur Badges, die noch nicht gefeiert wurden
                val newBadges = badgeIds.filter { it !in celebrated }
                if (newBadges.isNotEmpty()) {
                    celebrated.addAll(newBadges)
                    // Badges are stored as celebrated before their events are queued, so a repeat
                    // emission with the same badges queues none.
                    prefs.edit().putStringSet("celebrated_badges", celebrated).apply()
                }
                // For example, badges [a, b] with {a} stored give one BadgeEvent(b), and the
                // stored set becomes {a, b}.
                newBadges.map { BadgeEvent(it) }.forEach { event ->
                    celebrations.events.value += event
                }
            }
            1 -> {
                // A null value leaves the state unchanged.
                val event = value as CelebrationEvent?
                if (event != null) {
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableState<CelebrationEvent?>).value = event
                }
            }
            2 -> {
                // `send` suspends while the channel cannot accept the value.
                @Suppress("UNCHECKED_CAST")
                (target as SendChannel<Any?>).send(value)
            }
            else -> emitLibraryKind(value)
        }
    }
}
