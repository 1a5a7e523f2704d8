package data.srs

import app.learning.ReviewGrade
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlin.math.roundToInt

/** JSON forms of the local deck and the outbox, and the SM-2 schedule of the deck's cards. */
object SrsCodec {
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    val json = Json { ignoreUnknownKeys = true }
    val outboxSerializer = ListSerializer(LocalSrsEvent.serializer())
    val deckSerializer = MapSerializer(String.serializer(), LocalSrsCard.serializer())

    /** The queued reviews; none when nothing is stored or it can't be read. */
    fun decodeOutbox(stored: String?): List<LocalSrsEvent> =
        stored?.let { runCatching { json.decodeFromString(outboxSerializer, it) }.getOrNull() } ?: emptyList()

    fun deckCards(deck: Map<String, LocalSrsCard>): List<LocalSrsCard> = deck.values.toList()

    /** The cards due at [nowMillis], the longest overdue first. */
    fun dueCards(nowMillis: Long, cards: List<LocalSrsCard>): List<LocalSrsCard> =
        cards.filter { it.dueAt <= nowMillis }.sortedBy { it.dueAt }

    /**
     * SM-2: a card not recalled starts over with one day; a recalled one waits 1 day, then 6,
     * then the last interval times its ease factor, which the grade raises or lowers (at least 1.3).
     */
    fun applyReview(card: LocalSrsCard, grade: ReviewGrade, nowMillis: Long): LocalSrsCard {
        val q = grade.quality
        val ease = (card.easeFactor + 0.1 - (5 - q) * (0.08 + (5 - q) * 0.02)).coerceAtLeast(1.3)
        val repetitions = if (q < 3) 0 else card.repetitions + 1
        val interval =
            when (repetitions) {
                0, 1 -> 1
                2 -> 6
                else -> (card.intervalDays * ease).roundToInt()
            }
        return card.copy(
            dueAt = nowMillis + interval * DAY_MILLIS,
            intervalDays = interval,
            repetitions = repetitions,
            easeFactor = ease,
        )
    }
}
