/*
 * Draws a top app bar whose title resource is chosen by kind and whose back arrow calls onBack.
 * The arrow's content description is the back string. Any kind without a title throws during
 * composition.
 */
package topbar

import ai.zalvevan.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.render

/** Top bars with a back arrow that calls [onBack]: 9 the about page's, 18 the lesson list's. */
class TopBarLambda(private val onBack: () -> Any?, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * TopAppBar needs this opt-in as an experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composer.render {
        val title = when (kind) {
            9 -> R.string.about_title
            18 -> R.string.nav_lessons
            else -> error("no top bar $kind")
        }
        TopAppBar(
            title = { Text(stringResource(title)) },
            navigationIcon = {
                IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }
            },
        )
    }
}
