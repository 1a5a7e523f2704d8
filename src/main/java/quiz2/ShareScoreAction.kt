/*
 * Builds share text by filling the score, tier emoji and tier title into the state's template,
 * with a missing tier leaving those slots empty, appends a fixed link, and launches a coroutine
 * that runs ShareScoreImageAction with the layer, context and full text.
 */
package quiz2

import ai.zalvevan.data.api.KiScoreTierDto
import android.content.Context
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShareScoreAction(
    private val state: QuizState,
    private val tier: KiScoreTierDto?,
    private val scope: CoroutineScope,
    private val layer: GraphicsLayer,
    private val context: Context,
) : () -> Any? {
    override fun invoke(): Any? {
        val resultScore = state.resultScore
        val emoji = tier?.emoji
        val title = tier?.title
        val template = state.shareTemplate
        val shareText = template
            .replace("{score}", resultScore.toString())
            .replace("{emoji}", emoji ?: "")
            .replace("{tier}", title ?: "")
        // A blank result leaves only the link.
        val full = if (shareText.isBlank()) {
            "https://score-share.example/score"
        } else {
            "$shareText\n\nhttps://score-share.example/score"
        }
        scope.launch(block = ShareScoreImageAction(layer, context, full))
        return Unit
    }
}
