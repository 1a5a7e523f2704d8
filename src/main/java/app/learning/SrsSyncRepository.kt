package app.learning

import ai.zalvevan.data.api.ApiService
import ai.zalvevan.data.api.SrsCardDto
import ai.zalvevan.data.api.SrsReviewRequestDto
import data.srs.LocalSrsCard
import data.srs.LocalSrsEvent
import data.srs.SrsCodec
import storage.PrefsHolder
import ui.toSrsCardDto

/**
 * Syncs SRS reviews with the server. Reviews that can't be posted are applied to the local
 * deck and queued in an "outbox" that is retried later.
 */
internal class SrsSyncRepository(
    private val api: ApiService,
    private val prefs: PrefsHolder,
) {

    // Retries the queued reviews; the ones that fail again stay in the outbox.
    suspend fun syncOutbox() {
        val sharedPrefs = prefs.sharedPrefs
        val queued: List<LocalSrsEvent> = SrsCodec.decodeOutbox(sharedPrefs.getString("outbox", null))
        if (queued.isEmpty()) return
        // Reviews that were uploaded are dropped so they aren't uploaded twice; a reply with
        // success false keeps the review queued, as a failed request does.
        val failed = queued.mapNotNull { item ->
            runCatching { api.postReview(SrsReviewRequestDto(item.cardId, item.quality)) }
                .map { if (it.success) null else item }.getOrElse { item }
        }
        // Only the failed items are written back, so an empty list replaces the outbox once every
        // upload succeeds.
        sharedPrefs.edit().putString("outbox", SrsCodec.json.encodeToString(SrsCodec.outboxSerializer, failed)).apply()
    }

    suspend fun loadDueCards(): Result<List<SrsCardDto>> {
        // Any failed fetch, not only being offline, switches to the local deck.
        val response = runCatching { api.getDueCards().cards }
        if (response.isFailure) {
            // Offline: fall back to the cards due in the local deck
            val cards = SrsCodec.deckCards(loadDeck())
            val due = SrsCodec.dueCards(System.currentTimeMillis(), cards)
            return Result.success(due.map { it.toSrsCardDto() })
        }
        // The outbox is retried only after the server has answered the due-card request.
        syncOutbox()
        cacheDueCards(response.getOrThrow())
        return response
    }

    // The server's due cards join the local deck as due now, so they can be reviewed offline;
    // cards already there keep their schedule otherwise.
    private fun cacheDueCards(cards: List<SrsCardDto>) {
        val now = System.currentTimeMillis()
        val deck = loadDeck().toMutableMap()
        cards.forEach { dto ->
            deck[dto.id] = (deck[dto.id] ?: LocalSrsCard(dto.id, dto.lessonId, dto.question, dto.answer)).copy(dueAt = now)
        }
        prefs.sharedPrefs.edit().putString("deck", SrsCodec.json.encodeToString(SrsCodec.deckSerializer, deck)).apply()
    }

    /**
     * Local deck (cardId -> [LocalSrsCard]) persisted as JSON in SharedPreferences; empty if it
     * is missing or can't be read.
     */
    internal fun loadDeck(): Map<String, LocalSrsCard> {
        val cachedCards = prefs.sharedPrefs.getString("deck", null)
        return runCatching {
            SrsCodec.json.decodeFromString(SrsCodec.deckSerializer, cachedCards ?: "")
        }.getOrNull() ?: emptyMap()
    }

    internal fun storeCard(cardId: String, quality: Int, updated: LocalSrsCard) {
        val deck = loadDeck().toMutableMap()
        // The deck entry is keyed by updated.id, and cardId is only what gets queued.
        deck[updated.id] = updated
        prefs.sharedPrefs.edit().putString(
            "deck",
            SrsCodec.json.encodeToString(SrsCodec.deckSerializer, deck),
        ).apply()
        // The deck is saved before the event is queued, each with its own apply().
        val queue =
            SrsCodec.decodeOutbox(prefs.sharedPrefs.getString("outbox", null))
                .toMutableList()
        queue.add(LocalSrsEvent(cardId, quality))
        prefs.sharedPrefs.edit().putString("outbox", SrsCodec.json.encodeToString(SrsCodec.outboxSerializer, queue)).apply()
    }

    // If the review can't be posted, it is applied to the local deck and queued for the next sync.
    suspend fun submitReview(cardId: String, quality: Int): Result<Unit> {
        // A reply with success false also counts as a failure and takes the local path.
        val result =
            runCatching { api.postReview(SrsReviewRequestDto(cardId = cardId, quality = quality)) }
                .mapCatching { response ->
                    if (!response.success) {
                        throw IllegalStateException("Review failed")
                    }
                }
        if (result.isSuccess) return result
        // A card missing from the local deck can't be reviewed offline, so the original failure is
        // returned and nothing is queued.
        val card = SrsCodec.deckCards(loadDeck()).firstOrNull { it.id == cardId } ?: return result
        val updated = SrsCodec.applyReview(
            card,
            ReviewGrade.from(quality),
            System.currentTimeMillis(),
        )
        storeCard(cardId, quality, updated)
        return Result.success(Unit)
    }
}
