/*
 * Renders a small label either as plain text or as a risk level's emoji, depending on which public
 * constructor built it. The private constructor stores a mode tag next to an untyped payload, and
 * invoke casts the payload back by that tag.
 */
package app.quiz

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class LabelContent private constructor(private val mode: Int, private val emphasized: Boolean, private val text: Any) {
    constructor(riskLevel: RiskLevel, emphasized: Boolean) : this(1, emphasized, riskLevel)

    constructor(emphasized: Boolean, text: String) : this(0, emphasized, text)

    @Composable
    operator fun invoke() {
        // Only the String constructor sets mode 0, so the cast holds there; any other mode takes
        // the emoji branch, e.g. LabelContent(level, true) shows a centered emoji at 24.sp.
        when (mode) {
            0 -> { // plain text label
                Text(text as String, fontWeight = if (emphasized) FontWeight.Bold else FontWeight.Normal, style = MaterialTheme.typography.labelSmall)
            }
            else -> { // risk level emoji
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text((text as RiskLevel).emoji, fontSize = if (emphasized) 24.sp else 18.sp)
                }
            }
        }
    }
}
