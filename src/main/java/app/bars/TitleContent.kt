package app.bars

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.cards.CardInfo
import app.labels.Label
import app.topics.TopicInfo

/** A top bar's title: the heading of a CardInfo or TopicInfo, or a Label's icon and name. */
class TitleContent(private val subject: Any, private val kind: Int) {
    @Composable
    operator fun invoke() {
        val text = when (subject) {
            is CardInfo -> subject.title
            is TopicInfo -> subject.title
            else -> (subject as Label).let { it.icon + " " + it.name(LocalConfiguration.current.locales[0].language) }
        }
        Text(text)
    }
}
