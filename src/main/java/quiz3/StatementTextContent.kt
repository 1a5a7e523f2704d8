/*
 * Renders one statement as centred, semibold title-medium text. The caller supplies the colour and
 * the state flags; only the colour's alpha is ever changed here.
 */
package quiz3

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

// Centered statement text; a correct statement is dimmed while it is neither enabled nor selected.
@Composable
internal fun StatementTextContent(
  text: String,
  isEnabled: Boolean,
  isCorrect: Boolean,
  isSelected: Boolean,
  color: androidx.compose.ui.graphics.Color,
) {
  val typography = MaterialTheme.typography
  // Example: isCorrect true with isEnabled and isSelected both false gives alpha 0.4. If any one
  // of the three differs, the colour is used as given.
  val resolvedColor = if (isCorrect && !isEnabled && !isSelected) {
    color.copy(alpha = 0.4f)
  } else {
    color
  }
  androidx.compose.foundation.layout.Box(
    modifier = Modifier,
    contentAlignment = Alignment.Center,
  ) {
    Text(text = text, color = resolvedColor, fontWeight = FontWeight.SemiBold, style = typography.titleMedium)
  }
}
