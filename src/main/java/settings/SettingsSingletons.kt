package settings

import ai.zalvevan.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.render
import topics.Topic

/** The fixed card contents of the topics screens: the completion card and the list's intro card. */
object SettingsSingletons {
    val completionContent = TextCardContent(R.string.topics_done)
    val introCardContent = TextCardContent(R.string.topics_intro)
}

/** A card's content: one padded text. */
class TextCardContent(private val text: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.render {
        Text(stringResource(text), Modifier.padding(16.dp))
    }
}

/** A topic's row in the topics list: its number (from the 0-based [index]), title and summary. */
class TopicRowContent(private val topic: Topic, private val index: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.render {
        Column(Modifier.padding(14.dp)) {
            Text("${index + 1}. ${topic.title}", fontWeight = FontWeight.Bold)
            Text(topic.summary)
        }
    }
}
