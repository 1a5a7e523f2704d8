/*
 * Shows one translated entry inside a padded column, with the given prefix in front of it. The
 * language and both translations go to localized, which supplies the text.
 */
package app.quiz

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Translations

/** Body content for the Summary results card. */
internal class SummaryCard(
    private val prefix: String,
    private val language: String,
    private val entry: Translations.Entry,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(12.dp)) {
            // The prefix and the localized text are joined by a single space, so an empty prefix
            // still leaves a leading space.
            Text("$prefix ${localized(language, entry.textDe, entry.textEn)}", lineHeight = 20.sp, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
