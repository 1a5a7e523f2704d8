package app.setup

import ai.zalvevan.KiKompetenzApp
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.screens.TopicScreen
import app.navigation.drawTopicList
import topics.Topic
import topics.Topics

/** The topics list (ScreenContentLambda kind 5); its intro card shows the introduction pages again. */
@Composable
fun TopicsRoute(onOpenTopic: (Topic) -> Unit) {
    val showIntro = remember { mutableStateOf<Any?>(false) }
    if (showIntro.value == true) {
        SetupScreen({ showIntro.value = false }, KiKompetenzApp.from(LocalContext.current).preferences()) {}
        return
    }
    val onSelect = remember(onOpenTopic) { { topic: Any? -> onOpenTopic(topic as Topic) } }
    Scaffold { padding -> drawTopicList(showIntro, onSelect, padding, currentComposer, 0) }
}

/** One topic (ScreenContentLambda kind 4): its points, revealed one by one, with a way back. */
@Composable
fun TopicRoute(id: String, onBack: () -> Unit) {
    TopicScreen(Topics.all.firstOrNull { it.id == id } ?: return, onBack)
}
