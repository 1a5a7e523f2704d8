/*
 * Lays out a card's body for one risk level. A header row holds the emoji, the label in the
 * level's color and an info button, followed by the description and then two headed sections for
 * examples and obligations. The caller supplies the already chosen texts, while color and emoji
 * come from the RiskLevel itself.
 */
package app.quiz

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Karteninhalt einer Risikostufe: Kopfzeile mit Info-Schaltfläche, Beschreibung, Beispiele und Pflichten. */
@Composable
internal fun RiskLevelCard(
    riskLevel: RiskLevel,
    description: String,
    examples: List<String>,
    obligations: String,
    label: String,
    infoLabel: String,
    onInfoClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(riskLevel.emoji, fontSize = 20.sp)
            Spacer(Modifier.width(8.dp))
            // A weight of 1f lets the label take the free width, which pushes the info button to
            // the row's end.
            Text(
                label,
                modifier = Modifier.weight(1f),
                color = riskLevel.color,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            // The accessible name comes from the button's semantics, and the icon has no
            // description of its own, so the label is announced only once.
            TextButton(
                onClick = onInfoClick,
                modifier = Modifier.semantics { contentDescription = infoLabel },
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(Icons.Outlined.Info, contentDescription = null)
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(description, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(8.dp))
        HorizontalDivider()
        Spacer(Modifier.height(8.dp))
        // A bold heading from a string resource comes before the bullet list; with an empty
        // examples list, only this heading shows.
        Text(stringResource(2131427663), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
        examples.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
        Spacer(Modifier.height(8.dp))
        Text(stringResource(2131427664), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
        // Each line of obligations becomes its own Text, so "A\nB" gives two rows, while an empty
        // string still yields one empty Text.
        obligations.lines().forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
