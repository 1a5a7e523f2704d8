/*
 * Opens lessons from a fresh MainActivity by clicking past the setup and choosing the lessons tab,
 * then drives them block by block. The flow covers choosing answers, finishing with the check
 * mark, the XP and the badge celebration, the result percentage, the arrow to the next lesson and
 * the done marker in the list. The kids and seniors tiles are opened from the dashboard the same
 * way. The last test needs no UI: it round-trips every shipped lesson through the JSON block codec
 * and checks that each block type appears.
 */
package ai.zalvevan

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.awaitText
import app.lessons.blocks.ContentBlock
import app.lessons.blocks.LessonBlocks
import app.lessons.blocks.LessonSerializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Lesson texts follow the device language, English under Robolectric's default locale. */
@RunWith(AndroidJUnit4::class)
class LessonsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Strings come from the activity, so they follow its locale.
     */
    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * Scrolls the node into view before clicking, since answers and the check mark may sit below
     * the visible part of the lesson.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    private fun openLesson(title: String) {
        rule.onNodeWithText(text(2131427586)).performClick()
        rule.onNodeWithText(text(R.string.nav_lessons)).performClick()
        // The list is lazy, so the title may have no node until the list scrolls to it; the first
        // scrollable node is scrolled until a node with the title exists.
        rule.waitUntil(5000) { rule.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(title))
        rule.onNodeWithText(title).performClick()
    }

    private fun finishLesson() {
        // The check mark finishes the lesson; the tests here expect 25 XP for one finished lesson.
        click("\u2713")
        rule.awaitText("+25 XP")
        // The first finished lesson earns a badge, whose celebration shows over the lesson.
        rule.awaitText("Weiter")
        rule.onNodeWithText("Weiter").performClick()
    }

    @Test
    fun aFinishedLessonAwardsXpIsMarkedDoneAndOpensTheNextLesson() {
        openLesson("1. Was ist KI?")
        rule.onNodeWithText("Künstliche Intelligenz (KI) sind Programme, die aus Daten Muster lernen.").assertExists()
        click("Aus Daten")
        click("OK")
        finishLesson()
        // One correct answer out of one gives 100 %.
        rule.onNodeWithText("Ergebnis: 100 %").assertExists()
        // Reads the stored XP from the database, so the award is checked beyond the screen;
        // runBlocking waits for the first emitted row.
        val xp = runBlocking { KiKompetenzApp.from(rule.activity).database.gamificationDao().observe().first()?.xp }
        assertEquals(25, xp)
        // The right arrow opens the next lesson, where "Stärken und Grenzen" shows.
        rule.onNodeWithText("\u2192").performClick()
        rule.onNodeWithText("Stärken und Grenzen").assertExists()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // Back in the list, exactly one lesson must carry the done marker; size == 1 also fails
        // when a second one appears.
        rule.waitUntil(5000) { rule.onAllNodes(hasText(text(R.string.state_done))).fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun aWrongAnswerScoresZero() {
        openLesson("1. Was ist KI?")
        // The wrong choice leaves the single scored answer wrong, so the result is 0 %.
        click("Aus Zufall")
        click("OK")
        finishLesson()
        rule.onNodeWithText("Ergebnis: 0 %").assertExists()
    }

    @Test
    fun theTrueFalseAndQuizBlocksScoreTheirAnswers() {
        openLesson("8. Urheberrecht")
        click(text(R.string.answer_true))
        // Choosing true shows the ❌ feedback with the explanation, because the statement counts as
        // false.
        rule.onNodeWithText("\u274c Auch KI-Ausgaben können geschützte Werke enthalten.").assertExists()
        click("Nur die Bildgröße")
        click("OK")
        // After the wrong quiz choice, the lesson_correct_answer text names the correct option.
        rule.onNodeWithText(rule.activity.getString(R.string.lesson_correct_answer, "Rechte und Kennzeichnungspflicht")).assertExists()
        finishLesson()
        // Both scored answers are wrong, so the result is 0 %.
        rule.onNodeWithText("Ergebnis: 0 %").assertExists()
    }

    @Test
    fun aLockedLessonShowsTheUpgradePromptWhileUnpaid() {
        openLesson("9. KI im Arbeitsalltag")
        rule.onNodeWithText(text(R.string.premium_unlock)).assertExists()
    }

    @Test
    fun theKidsAndSeniorsListsOpenTheirLessons() {
        rule.onNodeWithText(text(2131427586)).performClick()
        // Each tile opens a list whose lesson shows the given block; the two back presses leave
        // the lesson and then the list.
        for ((tile, lesson, block) in listOf(
            Triple(R.string.home_for_kids_title, "Wie lernt ein Computer?", "Ein Computer lernt wie du: durch viele Beispiele."),
            Triple(R.string.home_for_seniors_title, "KI im Alltag", "Sprachassistenten und Übersetzer nutzen KI."),
        )) {
            // The tiles sit low on the dashboard, which shows once its data is loaded.
            rule.waitUntil(5000) { rule.onAllNodes(hasText(text(tile), substring = true)).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(text(tile), substring = true).performScrollTo().performClick()
            rule.onNodeWithText(lesson).performClick()
            rule.onNodeWithText(block).assertExists()
            repeat(2) { rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() } }
        }
    }

    @Test
    fun everyShippedLessonSurvivesTheBlockCodecAndEachBlockTypeIsUsed() {
        val lessons = LessonBlocks.all + LessonBlocks.kids + LessonBlocks.seniors
        for (lesson in lessons) {
            val json = LessonBlocks.json.encodeToString(LessonSerializer, lesson)
            // Equality after encoding and decoding means LessonSerializer loses no field of any
            // shipped lesson.
            assertEquals(lesson, LessonBlocks.json.decodeFromString(LessonSerializer, json))
        }
        val types = lessons.flatMap { it.blocks }.map { it.javaClass.simpleName }.toSet()
        // The block types in use must equal every nested class of ContentBlock that is itself a
        // ContentBlock, so a block type that no shipped lesson uses fails this test.
        assertEquals(ContentBlock::class.java.declaredClasses.filter { ContentBlock::class.java.isAssignableFrom(it) }.map { it.simpleName }.toSet(), types)
    }
}
