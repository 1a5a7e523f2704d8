package app.team

import ai.zalvevan.R
import android.webkit.WebView
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.quiz.LabelContent
import app.quiz.RiskLevel

// The parts EmbeddedViewBody, QuizCardContent and RiskLevelBar (ScreenContent.kt) draw.

/** The banner over the sign-in page once the portal has signed the user in. */
@Composable
fun EmbeddedBanner(showBanner: MutableState<Boolean>, isLoading: MutableState<Boolean>, viewHolder: MutableState<WebView?>) {
    Text(stringResource(R.string.account_signed_in), Modifier.padding(24.dp))
}

/** The notice over the sign-in page once a sign-in code has been sent. */
@Composable
fun NoticeContent() {
    Text(stringResource(R.string.account_code_sent), Modifier.padding(16.dp))
}

@Composable
fun AnswerOptionText(option: String) {
    Text(option, Modifier.padding(12.dp))
}

/** A risk level's segment label: its emoji, larger when selected. */
@Composable
fun RiskLevelLabel(level: RiskLevel, isSelected: Boolean) = LabelContent(level, isSelected)()

/** The mark inside the selected segment's ring. */
@Composable
fun SelectionMarker() {
    Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White)
}
