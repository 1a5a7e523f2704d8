/*
 * Draws one answer choice as a row: a 32 dp rounded badge holding the letter, then the label, then
 * a check or cross mark once the question is answered. The badge colour and the marks depend only
 * on the three flags. Before an answer is given, every row keeps a faint primary tint.
 */
package quiz3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun AnswerOptionRow(
    answered: Boolean,
    isCorrectAnswer: Boolean,
    isSelected: Boolean,
    label: String,
    letter: String
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The correct-answer case is tested first, so a selected correct option turns green, not
        // red. For example, answered=true, isCorrectAnswer=true and isSelected=true gives the
        // green tint. While answered is false, the row always falls through to the primary tint,
        // whatever the other flags are.
        val backgroundColor: Color = when {
            answered && isCorrectAnswer -> Color(0xFF22C55E).copy(alpha = 0.15f)
            answered && isSelected -> Color(0xFFEF4444).copy(alpha = 0.15f)
            else -> MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
        }
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = backgroundColor
        ) {
            Box(
                modifier = Modifier.size(32.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = letter, fontWeight = FontWeight.Bold)
            }
        }
        Spacer(modifier = Modifier.width(14.dp))
        // Weight 1 lets the label take all the width that is left, which pushes any mark to the
        // row's end.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )
        if (answered && isCorrectAnswer) {
            Text(
                text = " ✓",
                color = Color(0xFF16A34A),
                fontWeight = FontWeight.Bold
            )
        }
        // The cross appears only on the option the user picked wrongly; unpicked wrong options get
        // no mark.
        if (answered && isSelected && !isCorrectAnswer) {
            Text(
                text = " ✗",
                color = Color(0xFFDC2626),
                fontWeight = FontWeight.Bold
            )
        }
    }

}
