package widgets

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.quiz.localize
import model.Competency

/** An interactive block: a button that reports the block as done. */
@Composable
fun renderInteractiveBlock(language: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick) { Text(text = localize(language, "Ausprobieren", "Try it")) }
}

/** Share of the lesson's sections with an answered block (score 0 or more), in percent. */
fun restoreLessonProgress(competency: Competency, scores: Map<String, Int>): Int {
    if (competency.modules.isEmpty()) return 0
    val answered = competency.modules.count { (scores[it.id] ?: -1) >= 0 }
    return answered * 100 / competency.modules.size
}
