@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package U0

import ai.zalvevan.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.navigation.AppNavHost
import app.ui.render
import app.kikompetenz.ui.restartable
import quiz2.QuizSectionLambda

/** String resources, a title-and-text pair, two action buttons, and the app's navigation graph, through an explicit composer; clip and Rect helpers. */
object c_2 {
    @JvmStatic
    fun V(id: Int, composer: Composer): String = composer.render { stringResource(id) }

    /** stringResource(id). */
    @Composable
    fun V(id: Int): String = stringResource(id)

    /** stringResource(id, formatArgs). */
    @JvmStatic
    fun W(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        composer.render { stringResource(id, *formatArgs.map { it ?: "null" }.toTypedArray()) }

    /** Modifier.clip(shape). */
    @JvmStatic
    fun r(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Rect(offset, size) of a packed Offset and Size. */
    @JvmStatic
    fun f(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))

    /** A benefit: [title] in bold over [text] (the premium page's pairs); redrawn through QuizSectionLambda (case 1). */
    @JvmStatic
    fun c(title: String, text: String, composer: Composer, changed: Int) = restartable(-1588437542, composer, QuizSectionLambda(title, changed, 1, text)) {
        Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Text(text, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** Two actions side by side: "back" runs [first], "continue" [second]. */
    @JvmStatic
    fun ActionButtons(first: () -> Any?, second: () -> Any?, composer: Composer, changed: Int) = composer.render {
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
            OutlinedButton({ first() }, Modifier.weight(1f)) { Text(stringResource(R.string.common_back)) }
            Button({ second() }, Modifier.weight(1f)) { Text(stringResource(R.string.common_continue)) }
        }
    }

    @JvmStatic
    fun d(navController: NavHostController, modifier: Modifier, composer: Composer, changed: Int) =
        composer.render { AppNavHost(navController, modifier) }
}
