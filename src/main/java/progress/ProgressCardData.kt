package progress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** What a progress card shows: its [title] and the share done, from 0 to 1. */
data class ProgressCardData(val title: String, val progress: Float)

/** The progress card (WorkerUtils.ProgressCard): the title over a bar filled by the share done. */
@Composable
fun ProgressCardContent(data: ProgressCardData) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(data.title, fontWeight = FontWeight.Bold)
            LinearProgressIndicator({ data.progress }, Modifier.fillMaxWidth().padding(top = 8.dp))
        }
    }
}
