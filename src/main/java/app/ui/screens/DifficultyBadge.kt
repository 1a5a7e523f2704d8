package app.ui.screens

import ai.zalvevan.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import quiz.rounds.Difficulty
import app.ui.render

/** The level badge of a round, coloured like the lesson status badge: green for beginners, amber between, red for experts. */
fun showDifficultyBadge(level: Difficulty, composer: Composer, changed: Int) = composer.render {
    val color = when (level) {
        Difficulty.BEGINNER -> Color(0xFF22C55E)
        Difficulty.INTERMEDIATE -> Color(0xFFF59E0B)
        Difficulty.EXPERT -> Color(0xFFEF4444)
    }
    val label = when (level) {
        Difficulty.BEGINNER -> R.string.difficulty_beginner
        Difficulty.INTERMEDIATE -> R.string.difficulty_intermediate
        Difficulty.EXPERT -> R.string.difficulty_expert
    }
    Surface(Modifier.padding(start = 4.dp), MaterialTheme.shapes.small, color.copy(alpha = 0.15f), color, border = BorderStroke(1.dp, color.copy(alpha = 0.4f))) {
        Text(stringResource(label), Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
    }
}
