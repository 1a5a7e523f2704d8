@file:JvmName("IllustrationsKt")

package app.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.kikompetenz.ui.restartable
import quiz2.QuizFooterLambda

// The app's illustrations: no art ships with the app, so each is a plain solid shape in its own colour.

private val colors = listOf(Color(0xFF6366F1), Color(0xFF16A34A), Color(0xFFF59E0B), Color(0xFFDC2626))

/** Illustration number [index]; redrawn through [QuizFooterLambda] (case 1). */
fun renderIllustration(index: Int, modifier: Modifier.Companion, composer: Composer, changed: Int) =
    restartable(-1924581066, composer, QuizFooterLambda(index, modifier, changed)) {
        Box(modifier.size(96.dp).background(colors[Math.floorMod(index, colors.size)], CircleShape))
    }

/** The illustration shown when none is chosen; redrawn through [QuizFooterLambda] (the default case). */
fun renderDefaultIllustration(modifier: Modifier, composer: Composer, changed: Int) =
    restartable(1311647342, composer, QuizFooterLambda(modifier, changed, 2)) {
        Box(modifier.size(96.dp).background(colors[0], CircleShape))
    }
