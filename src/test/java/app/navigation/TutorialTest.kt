package app.navigation

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.data.db.LessonProgressEntity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** The tutorial route (ComposableRoute): a lesson of its list opens the first unfinished lesson of that lesson's domain. */
@RunWith(AndroidJUnit4::class)
class TutorialTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * The route's coroutine scope resumes where the database answers, which under the test's unconfined dispatcher is
     * the database's thread; the database runs its work in place here, so the navigation stays on the main thread.
     */
    @Before
    fun databaseInPlace() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        override fun isMainThread() = true
    })

    @After
    fun databaseAsBefore() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun aLessonOpensTheFirstUnfinishedLessonOfItsDomain() {
        val app = ApplicationProvider.getApplicationContext<KiKompetenzApp>()
        runBlocking { app.database.gamificationDao().markCompleted(LessonProgressEntity("lesson-3")) }
        rule.setContent {
            val navController = rememberNavController()
            AppNavHost(navController, Modifier)
            LaunchedEffect(navController) { navController.navigate("tutorial") }
        }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Gute Prompts", substring = true))
        rule.onNodeWithText("Gute Prompts", substring = true).performClick()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (rule.onAllNodes(hasText("Nachfragen und verbessern")).fetchSemanticsNodes().size == 1 &&
                rule.onAllNodes(hasText("Gute Prompts", substring = true)).fetchSemanticsNodes().isEmpty()) return
            Thread.sleep(50)
        }
        throw AssertionError("lesson-4 not opened")
    }
}
