package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lessons.blocks.LessonBlocks
import app.locale.getLanguageCode
import app.quiz.localize
import app.quiz.renderContentItem
import content.Page
import s0.render

/**
 * Scaffold bodies of the lesson screens (QuizComposables kinds 7 and 8 draw the same): 7 a page's blocks, a card
 * each; 8 the lessons of the catalog, a card each that hands its lesson to the callback.
 */
@Suppress("UNCHECKED_CAST")
class BodyLambda(private val value: Any?, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(padding: Any?, composer: Composer, changed: Int) = composer.render {
        val language = getLanguageCode()
        LazyColumn(Modifier.padding(padding as PaddingValues), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (kind == 7) {
                items((value as Page?)?.blocks.orEmpty()) { block ->
                    Card(Modifier.fillMaxWidth()) { renderContentItem(block, language, {}, {}) }
                }
            } else {
                items(LessonBlocks.all) { lesson ->
                    Card(onClick = { (value as V2.c_2)(lesson) }, modifier = Modifier.fillMaxWidth()) {
                        Text(localize(language, lesson.title, lesson.titleAlt), Modifier.padding(16.dp))
                    }
                }
            }
        }
    }
}
