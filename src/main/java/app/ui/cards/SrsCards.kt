package app.ui.cards

import ai.zalvevan.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.learning.ReviewGrade
import app.srs.ButtonContent
import app.srs.CardContent
import app.srs.SrsUiState
import quiz2.DispatchingThunk
import app.ui.errors.errorMessage

/** The card under review: question, then the answer and the four ratings (SM-2 qualities). */
@Composable
fun renderSrsCard(modifier: Modifier, state: SrsUiState, onReveal: () -> Unit, onRate: (Int) -> Unit) {
    val card = state.cards.getOrNull(state.currentIndex) ?: return
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LinearProgressIndicator(
            progress = { DispatchingThunk(state, 2)() as Float },
            modifier = Modifier.fillMaxWidth(),
        )
        Card(Modifier.fillMaxWidth()) {
            CardContent(card, 0).run { invoke() }
            if (state.showAnswer) CardContent(card, 1).run { invoke() }
        }
        state.error?.let { errorMessage(it) }?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (!state.showAnswer) {
            Button(onClick = onReveal, modifier = Modifier.fillMaxWidth()) { ButtonContent.SHOW_ANSWER.run { invoke() } }
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { onRate(ReviewGrade.AGAIN.quality) }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.srs_again))
                }
                OutlinedButton(onClick = { onRate(ReviewGrade.HARD.quality) }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.srs_hard))
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onRate(ReviewGrade.GOOD.quality) }, modifier = Modifier.weight(1f)) {
                    ButtonContent.GOOD.run { invoke() }
                }
                Button(onClick = { onRate(ReviewGrade.EASY.quality) }, modifier = Modifier.weight(1f)) {
                    ButtonContent.EASY.run { invoke() }
                }
            }
        }
    }
}
