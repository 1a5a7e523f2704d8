/*
 * Exercises the application's repositories and Room DAOs with the BackendStub running on 8787, and
 * with it stopped. @After stops whatever instance `server` holds at the end, so a test that stops
 * and restarts the server leaves the new instance to be stopped there. The SRS tests read the
 * review outbox straight from the "kikompetenz_srs" preferences to see what is still queued. The
 * team, quiz and DAO tests check what each call returns.
 */
package ai.zalvevan

import ai.zalvevan.data.db.CompetencySnapshotEntity
import ai.zalvevan.data.db.GamificationEntity
import ai.zalvevan.data.db.LessonEntity
import ai.zalvevan.data.db.LessonProgressEntity
import ai.zalvevan.data.db.QuizResultEntity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendStub
import data.srs.SrsCodec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The repositories as the app creates them, against the backend stand-in on the port the app's setting names. */
@RunWith(AndroidJUnit4::class)
class DataLayerTest {
    private val app = ApplicationProvider.getApplicationContext<KiKompetenzApp>()
    /**
     * It is a nullable var so the offline test can put a freshly started server in its place after
     * stopping the first one.
     */
    private var server: BackendStub? = BackendStub(8787).start()

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Decodes the raw "outbox" string of the "kikompetenz_srs" preferences, which is null when
     * nothing is stored under that key.
     */
    private fun outbox() = SrsCodec.decodeOutbox(app.getSharedPreferences("kikompetenz_srs", 0).getString("outbox", null))

    @Test
    fun teamStatsAndSubscriptionComeFromTheServer() = runBlocking {
        val team = app.teamRepository.fetchMyTeam().getOrThrow().team!!
        val stats = app.teamRepository.fetchTeamStats(team.id).getOrThrow()
        // single fails if the own entry appears zero times or more than once.
        val me = stats.leaderboard.single { it.isMe }
        assertEquals(stats.ownRank, me.rank)
        assertEquals(stats.members, stats.leaderboard.size)
        // Entries without a score sort as -1, so they must already stand at the end, and the whole
        // list must arrive in descending score order.
        assertEquals(stats.leaderboard.sortedByDescending { it.score ?: -1 }, stats.leaderboard)
        assertFalse(app.teamRepository.fetchSubscriptionStatus().getOrThrow())
        // An unknown team id comes back as a failed Result, not as a thrown exception.
        assertTrue(app.teamRepository.fetchTeamStats("no-such-team").isFailure)
    }

    @Test
    fun aPostedReviewTakesTheCardOffTheDueList() = runBlocking {
        val due = app.srsRepository.loadDueCards().getOrThrow()
        val card = due.first()
        assertTrue(app.srsRepository.submitReview(card.id, 4).isSuccess)
        val after = app.srsRepository.loadDueCards().getOrThrow().map { it.id }
        // List subtraction keeps the order, so the remaining cards must come back in their earlier
        // order.
        assertEquals(due.map { it.id } - card.id, after)
        // A review posted while online leaves nothing queued.
        assertTrue(outbox().isEmpty())
    }

    @Test
    fun offlineReviewsGoToTheLocalDeckAndTheOutboxUntilTheServerIsBack() = runBlocking {
        val due = app.srsRepository.loadDueCards().getOrThrow().map { it.id }
        server!!.stop()
        // With the server down the due list still loads; it is compared sorted, so only the set of
        // cards has to match.
        assertEquals(due.sorted(), app.srsRepository.loadDueCards().getOrThrow().map { it.id }.sorted())
        assertTrue(app.srsRepository.submitReview(due.first(), 5).isSuccess)
        // The offline review is queued as exactly one outbox entry, for that card.
        assertEquals(due.first(), outbox().single().cardId)
        assertFalse(due.first() in app.srsRepository.loadDueCards().getOrThrow().map { it.id })
        // A card id that is not in the deck fails instead of being queued.
        assertTrue(app.srsRepository.submitReview("unknown-card", 5).isFailure)

        server = BackendStub(8787).start()
        // This load is called only for its effect: the next line expects the outbox empty, so
        // loading the due cards with the server back has to send the queued review.
        app.srsRepository.loadDueCards().getOrThrow()
        assertTrue(outbox().isEmpty())
        // The card reviewed offline stays off the list once the server has it.
        assertEquals(due - due.first(), app.srsRepository.loadDueCards().getOrThrow().map { it.id })
    }

    @Test
    fun theDatabaseOpensAndEachDaoReadsAndWrites() = runBlocking {
        val db = app.database
        db.gamificationDao().save(GamificationEntity(xp = 120, streak = 3, badgesJson = "[\"first_lesson\"]"))
        val row = db.gamificationDao().observe().first()!!
        assertEquals(120, row.xp)
        // parseBadgeIds turns the JSON array string back into the list of badge ids.
        assertEquals(listOf("first_lesson"), app.repository.parseBadgeIds(row.badgesJson))
        db.gamificationDao().markCompleted(LessonProgressEntity("lesson-1"))
        assertEquals(listOf("lesson-1"), db.gamificationDao().completedLessonSlugs())
        assertEquals(1, db.gamificationDao().completedLessonCount())
        assertEquals(1, db.gamificationDao().observeLessonProgress().first().size)
        db.contentDao().saveLessons(listOf(LessonEntity("b", "Zwei", 2), LessonEntity("a", "Eins", 1)))
        // The lessons are saved as b then a and read back as a then b, so observeLessons must
        // sort; here the numbers 1 and 2 and the slugs give the same order.
        assertEquals(listOf("a", "b"), db.contentDao().observeLessons().first().map { it.slug })
        db.quizResultDao().insert(QuizResultEntity(lessonId = 1, title = "KI-Profi", correct = 7, total = 10))
        assertEquals(7, db.quizResultDao().all().single().correct)
        db.competencySnapshotDao().insert(CompetencySnapshotEntity(createdAt = 1, weekKey = "2026-W50", kiki = 40, perDomainJson = "[]"))
        db.competencySnapshotDao().insert(CompetencySnapshotEntity(createdAt = 2, weekKey = "2026-W51", kiki = 55, perDomainJson = "[]"))
        // createdAt 1 and 2 decide which row is latest (kiki 55) and which is previous (kiki 40).
        assertEquals(55, db.competencySnapshotDao().latest()!!.kiki)
        assertEquals(40, db.competencySnapshotDao().previous()!!.kiki)
    }

    @Test
    fun theQuizComesFromTheServerElseFromTheEmbeddedData() = runBlocking {
        // Online the quiz has 50 questions; with the server down, the fallback is checked only for
        // a non-null share.
        assertEquals(50, app.repository.loadQuiz().getOrThrow().questions.size)
        server!!.stop()
        assertNotNull(app.repository.loadQuiz().getOrThrow().share)
    }
}
