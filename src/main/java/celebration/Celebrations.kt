package celebration

import android.content.SharedPreferences
import app.badges.LevelReward
import app.learning.BadgeUnlocked
import app.learning.RewardEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

typealias CelebrationEvent = RewardEvent

typealias LevelUpEvent = LevelReward

typealias BadgeEvent = BadgeUnlocked

/** The celebrations waiting to be shown, oldest first; the overlay shows the first until it is dismissed. */
class Celebrations {
    val events = MutableStateFlow<List<CelebrationEvent>>(emptyList())

    fun dismiss() = events.update { it.drop(1) }
}

/** Keeps the ids of the badges already celebrated ("celebrated_badges"), so each badge is celebrated once. */
class BadgeCelebrationTracker(val prefs: SharedPreferences)
