package app.blocks

import ai.zalvevan.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lessons.blocks.ContentBlock
import app.locale.getLanguageCode
import app.quiz.renderContentItem
import app.ui.render

/** A lesson block inside its card, in the app's language. */
class BlockContents(private val block: ContentBlock, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.render {
        renderContentItem(block, getLanguageCode(), {}, {})
    }
}

/** The fixed parts of the lesson list: the footer card's text. */
object BlockSingletons {
    val footerContent: Function3<ColumnScope, Composer, Int, Any?> = { _, composer, _ ->
        composer.render { Text(stringResource(R.string.lessons_info_title), Modifier.padding(16.dp)) }
    }
}
