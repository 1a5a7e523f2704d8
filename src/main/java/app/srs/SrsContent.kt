/*
 * Draws the SRS screen body by switching on the phase held in the state passed in: a spinner while
 * loading, the card while reviewing, a message when no cards are due, a summary when finished, an
 * error with retry, or an intro. User actions go either to the view model (reveal, rate, load) or
 * to the three callbacks given by the caller. The class keeps no state of its own.
 */
package app.srs

import ai.zalvevan.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.kikompetenz.ui.renderReviewFinished
import app.ui.cards.renderSrsCard
import app.ui.errors.errorMessage
import app.ui.screens.NotificationPermissionRequest

/**
 * Body content of the SRS screen, switched on the current phase of [state].
 */
class SrsContent(
  private val viewModel: SrsViewModel,
  private val onContinue: () -> Unit,
  private val state: State<SrsUiState>,
  private val onStartReview: () -> Unit,
  private val onFinish: () -> Unit,
) {
  /**
   * Called like a composable function with the padding of the enclosing layout; every branch
   * applies that padding first, and the full-screen branches then add 24.dp of their own.
   */
  @Composable
  operator fun invoke(padding: PaddingValues) {
    // Reading state.value here subscribes this composition to the state, so a phase change redraws
    // the body; branches read it again for cards, XP or error.
    when (state.value.phase) {
      SrsPhase.LOADING ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }

      // The two lambdas only forward a reveal tap and the chosen rating to the view model.
      SrsPhase.REVIEW -> renderSrsCard(
        Modifier.padding(padding),
        state.value,
        { viewModel.revealAnswer() },
        { rating -> viewModel.rate(rating) },
      )

      SrsPhase.NO_CARDS -> {
        Column(
          Modifier.fillMaxSize().padding(padding).padding(24.dp),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // The notification permission request appears only in this no-cards branch, ahead of the
          // celebration text.
          NotificationPermissionRequest()
          Text("🎉", style = MaterialTheme.typography.displayMedium)
          Spacer(Modifier.height(8.dp))
          Text(
            stringResource(R.string.srs_no_cards_heading),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
          )
          Spacer(Modifier.height(8.dp))
          Text(
            stringResource(R.string.srs_no_cards_body),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
          )
          Spacer(Modifier.height(20.dp))
          // This button is the only place onFinish is used.
          Button(onClick = onFinish, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.srs_back_to_dashboard))
          }
        }
      }

      // The finished summary receives onContinue, not onFinish, as its way forward.
      SrsPhase.FINISHED ->
        renderReviewFinished(Modifier.padding(padding), state.value, onContinue, currentComposer, 0)

      SrsPhase.ERROR -> {
        Column(
          Modifier.fillMaxSize().padding(padding).padding(24.dp),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // When no error kind is set, the generic load message is shown; otherwise errorMessage
          // turns the kind into text.
          val message = state.value.error?.let { errorMessage(it) }
          Text(message ?: stringResource(R.string.srs_error_load), color = MaterialTheme.colorScheme.error)
          Spacer(Modifier.height(12.dp))
          // Retry goes back through viewModel.load() rather than any caller callback, so this
          // screen can try again by itself.
          Button(onClick = { viewModel.load() }) {
            Text(stringResource(R.string.srs_retry_again))
          }
        }
      }

      else -> Column(
        Modifier.fillMaxSize().padding(padding).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          stringResource(R.string.srs_intro_heading),
          fontWeight = FontWeight.Bold,
          style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(8.dp))
        Text(
          stringResource(R.string.srs_intro_body),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(20.dp))
        // Any phase not matched above shows this intro, and only its button calls onStartReview.
        Button(onClick = onStartReview, modifier = Modifier.fillMaxWidth().height(50.dp)) {
          Text(stringResource(R.string.srs_start_review))
        }
      }
    }
  }
}
