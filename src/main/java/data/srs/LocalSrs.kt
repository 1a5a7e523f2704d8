package data.srs

import kotlinx.serialization.Serializable

/** A card of the local deck with its SM-2 schedule: due at [dueAt] (epoch millis). */
@Serializable
data class LocalSrsCard(
    val id: String,
    val lessonId: String,
    val question: String,
    val answer: String,
    val dueAt: Long = 0,
    val intervalDays: Int = 0,
    val repetitions: Int = 0,
    val easeFactor: Double = 2.5,
)

/** A review waiting in the outbox to be posted. */
@Serializable
data class LocalSrsEvent(val cardId: String, val quality: Int)
