package home

import ai.zalvevan.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.render

/** Fixed contents of the home's cards: [buttonContent] the update card's download button. */
object HomeSingletons {
    val buttonContent: (Any?, Composer, Int) -> Unit = { _, composer, _ -> composer.render { Text(stringResource(R.string.update_download)) } }
}
