/*
 * A composable lambda that draws a Material3 top app bar inside composer.render. The title is the
 * page's title localized for getLanguageCode() from title and titleAlt. The back arrow calls
 * onBack and drops its result.
 */
package headers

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
import app.locale.getLanguageCode
import app.quiz.localize
import content.Page
import app.ui.render

/** Top bars of a value: 4 a page's, its title in the app language and a back arrow that calls [onBack]. */
class TopBarContentLambda(private val kind: Int, private val page: Page?, private val onBack: () -> Any?) : (Composer, Int) -> Unit {
    /**
     * TopAppBar is experimental in Material3, so the opt-in is needed to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composer.render {
        // A null page yields an empty title through orEmpty.
        TopAppBar(
            title = { Text(page?.let { localize(getLanguageCode(), it.title, it.titleAlt) }.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }
            },
        )
    }
}
