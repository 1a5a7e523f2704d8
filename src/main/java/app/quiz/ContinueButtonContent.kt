/*
 * Chooses the text inside a continue button: a semibold XP label when withXp is true, otherwise
 * the plain semibold continue label.
 */
package app.quiz

import ai.zalvevan.R
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun RowScope.ContinueButtonContent(withXp: Boolean) {
    if (withXp) {
        // The 25 passed to the XP string is a fixed format argument, not taken from any lesson
        // result.
        Text(stringResource(R.string.lesson_continue_with_xp, 25), fontWeight = FontWeight.SemiBold)
    } else {
        Text(stringResource(R.string.common_continue), fontWeight = FontWeight.SemiBold)
    }
}
