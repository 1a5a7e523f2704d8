/*
 * Checks SrsCodec's SM-2 style review scheduling, its choice and order of due cards, and its
 * tolerant decoding of the outbox. All cases start from one fresh LocalSrsCard, with times in
 * milliseconds.
 */
package data.srs

import app.learning.ReviewGrade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SrsCodecTest {
    /**
     * One day in milliseconds, the unit in which dueAt is compared.
     */
    private val day = 24 * 60 * 60 * 1000L
    private val card = LocalSrsCard("c1", "lesson-1", "Q", "A")

    @Test
    fun recalledCardsWait1Then6ThenIntervalTimesEaseAndForgottenOnesStartOver() {
        val first = SrsCodec.applyReview(card, ReviewGrade.from(4), 0)
        val second = SrsCodec.applyReview(first, ReviewGrade.from(4), 0)
        val third = SrsCodec.applyReview(second, ReviewGrade.from(5), 0)
        // Grades 4 and 4 give 1 and 6 days. At grade 5 the interval grows by the ease factor: 16
        // matches an ease near 2.6 (6 × 2.6 = 15.6, rounded to 16).
        assertEquals(listOf(1, 6, 16), listOf(first, second, third).map { it.intervalDays })
        // The review time is 0, so dueAt is just the interval in days.
        assertEquals(16 * day, third.dueAt)
        val forgotten = SrsCodec.applyReview(third, ReviewGrade.from(1), 10)
        assertEquals(1, forgotten.intervalDays)
        assertEquals(0, forgotten.repetitions)
        // A forgotten card is due one day after its review time of 10.
        assertEquals(10 + day, forgotten.dueAt)
        var hard = card
        // Ten failing grades in a row push the ease factor down to its floor of 1.3 and no
        // further.
        repeat(10) { hard = SrsCodec.applyReview(hard, ReviewGrade.from(0), 0) }
        assertEquals(1.3, hard.easeFactor, 1e-9)
    }

    @Test
    fun dueCardsAreTheOnesDueByNowLongestOverdueFirst() {
        val cards = listOf(card.copy(id = "later", dueAt = 50), card.copy(id = "now", dueAt = 20), card.copy(id = "old", dueAt = 5))
        // A card counts as due when dueAt <= now, so the card due exactly at 20 is included and
        // the one due at 50 is left out.
        assertEquals(listOf("old", "now"), SrsCodec.dueCards(20, cards).map { it.id })
    }

    @Test
    fun anUnreadableOutboxIsEmpty() {
        // Neither malformed text nor null throws; both give an empty list.
        assertTrue(SrsCodec.decodeOutbox("not json").isEmpty())
        assertTrue(SrsCodec.decodeOutbox(null).isEmpty())
        assertEquals(listOf(LocalSrsEvent("c1", 3)), SrsCodec.decodeOutbox("""[{"cardId":"c1","quality":3}]"""))
    }
}
