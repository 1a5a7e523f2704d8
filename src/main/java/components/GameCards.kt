/*
 * Two card-shaped building blocks for the game screens: a clickable mini-game entry and a quiz
 * answer option. The game card localises its title and description with the current language. The
 * option card passes its content, including the right/wrong marks, to AnswerOptionRow and forwards
 * taps only while enabled.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import model.Challenge
import quiz3.AnswerOptionRow

/** A mini game in the games list: emoji, title and description; a tap opens it. */
@Composable
fun ChallengeCard(challenge: Challenge, onClick: () -> Unit) {
    // Read once per composition, so the title and the description below always use the same
    // language.
    val lang = i18n.currentLanguage()
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(challenge.emoji, style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.width(12.dp))
            Column {
                Text(challenge.localizedTitle(lang), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(challenge.localizedDescription(lang), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * An answer option: its letter, its text, and once [answered] the right/wrong marks. It takes a tap
 * while [enabled].
 */
@Composable
fun AnswerOptionButton(
    letter: String,
    option: String,
    enabled: Boolean,
    isSelected: Boolean,
    isCorrect: Boolean,
    answered: Boolean,
    onClick: () -> Unit,
) {
    // With enabled false the Card does not call onClick.
    Card(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
        // The arguments go to AnswerOptionRow in a different order from this function's parameters
        // (answered first, letter last), so keep them matched when editing.
        AnswerOptionRow(answered, isCorrect, isSelected, option, letter)
    }
}
