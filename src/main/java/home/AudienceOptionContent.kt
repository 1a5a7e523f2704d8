package home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.render

/** The audience chip's parts: part 0 its label, any other part its emoji. */
class AudienceOptionContent(private val option: AudienceOption, private val part: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.render {
        Text(if (part == 0) stringResource(option.labelRes) else option.emoji)
    }
}
