/*
 * Shows a quiz module as either a scrollable overview or a detail screen, chosen by the
 * caller-held isDetails flag. In the overview, each question card reports the points it earned.
 * Those points are added to the shared score at once, then saved through the progress and stats
 * stores in a coroutine on the given scope, with isSaving switching the finish button to a
 * spinner. Finishing calls onFinish, clears the score, switches to the detail view and scrolls
 * back to the top. All state is MutableState passed in by the caller, so switching views does not
 * reset it.
 */
package app.quiz

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lessons.blocks.QuestionModule
import app.progress.ProgressStore
import app.progress.saveAnswer
import app.stats.StatsStore
import app.stats.addPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Quiz screen content: the item overview with its questions and a finish button,
 * or the detail view when [isDetails] is set.
 */
@Composable
fun ItemListContent(
    language: String,
    item: QuestionModule,
    count: Int,
    enabled: Boolean,
    onSelect: (QuestionModule) -> Unit,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    scrollState: ScrollState,
    isDetails: MutableState<Boolean>,
    onFinish: (QuestionModule) -> Unit,
    scope: CoroutineScope,
    focusManager: FocusManager,
    progressStore: ProgressStore,
    statsStore: StatsStore,
    expandedIndices: MutableState<Set<Int>>,
    score: MutableState<Int>,
    isSaving: MutableState<Boolean>,
    padding: PaddingValues
) {
    // The else branch gives the whole padded area to ItemDetailContent with the localized title.
    // There, onSelect is wrapped so it is always called with this module.
    if (!isDetails.value) {
        // List view
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(scrollState)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(
                    localize(language, item.title, item.titleTranslation),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    localize(language, item.description, item.descriptionTranslation),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(8.dp))

                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = MaterialTheme.colorScheme.tertiaryContainer
                ) {
                    // The level badge gets its text from the level's own localizedName rather than
                    // from localize.
                    Text(
                        item.level.localizedName(language),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                    )
                }

                Spacer(Modifier.height(12.dp))
                // This card shows the localized description again, in a secondary-container colour
                // below the level badge.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
                ) {
                    Text(
                        localize(language, item.description, item.descriptionTranslation),
                        modifier = Modifier.padding(12.dp)
                    )
                }
            }

            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))

            // Expansion is tracked by question index in expandedIndices, which holds only the
            // indices of open cards. Each card reads its open state from that set on every
            // recomposition.
            item.questions.forEachIndexed { index, question ->
                val isExpanded = expandedIndices.value.contains(index)
                QuestionCard(
                    Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    question,
                    language,
                    index,
                    isExpanded,
                    focusManager,
                    {
                        // Toggles membership and assigns a new set, so the MutableState registers
                        // a change. For example, from {0, 2}, a tap on 2 gives {0} and a tap on 1
                        // gives {0, 1, 2}.
                        expandedIndices.value =
                            if (index in expandedIndices.value) expandedIndices.value - index
                            else expandedIndices.value + index
                    },
                    { points: Int ->
                        score.value += points
                        // The score was raised synchronously just above, so the total updates
                        // before saving finishes. Inside this coroutine the answer is saved first
                        // and the stats points are added second.
                        scope.launch {
                            isSaving.value = true
                            progressStore.saveAnswer(item, index, points)
                            statsStore.addPoints(points)
                            isSaving.value = false
                        }
                    }
                )
            }

            Spacer(Modifier.height(16.dp))
            Button(
                onClick = {
                    scope.launch {
                        isSaving.value = true
                        onFinish(item)
                        // The score is cleared only after onFinish returns, so onFinish can still
                        // read the accumulated total through the shared state.
                        score.value = 0
                        isSaving.value = false
                        isDetails.value = true
                        // scrollTo suspends, which is why these steps run inside scope.launch.
                        // Resetting the shared scrollState means the overview opens at the top
                        // when isDetails is later cleared.
                        scrollState.scrollTo(0)
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(52.dp),
                enabled = true
            ) {
                // The button content swaps to a progress indicator whenever isSaving is set by an
                // answer save or by the finish steps. The button stays enabled in both cases.
                if (isSaving.value) {
                    CircularProgressIndicator()
                } else {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
            Spacer(Modifier.height(32.dp))
        }
    } else {
        // Detail view
        ItemDetailContent(
            Modifier.fillMaxSize().padding(padding),
            localize(language, item.title, item.titleTranslation),
            count,
            enabled,
            { onSelect(item) },
            onFirstAction,
            onSecondAction
        )
    }
}
