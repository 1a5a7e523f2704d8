package app.ui.screens

import ai.zalvevan.data.api.KiScoreTierDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.kikompetenz.ui.restartable
import quiz2.QuizContentLambda
import quiz2.QuizState
import quiz2.TierScoreCardContent

/** Shared pieces of the result screens. */
object ResultUtils {
    /** The icon of the way back to the start page. */
    @JvmStatic
    fun homeIcon(): ImageVector = Icons.Filled.Home

    /** The KI-Score quiz's result card: the [tier] of the score in [state]; redrawn through [QuizContentLambda] (case 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderResult(state: QuizState, tier: KiScoreTierDto?, modifier: Modifier.Companion, composer: Composer, changed: Int) =
        restartable(-726517213, composer, QuizContentLambda(state, tier, modifier, changed, 0)) {
            Card(modifier.fillMaxWidth()) { (TierScoreCardContent(tier, state, 0) as @Composable () -> Unit)() }
        }
}
