package app.cards

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lessons.blocks.Lesson
import app.locale.getLanguageCode
import app.quiz.localize
import app.ui.render

/** A lesson's card in the lesson list: its number in the list ([index] + 1) and its title in the app's language. */
class CardContents(private val lesson: Lesson, private val index: Int, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.render {
        Text("${index + 1}. " + localize(getLanguageCode(), lesson.title, lesson.titleAlt), Modifier.padding(16.dp))
    }
}
