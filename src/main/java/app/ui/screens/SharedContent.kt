package app.ui.screens

import ai.zalvevan.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.render
import app.kikompetenz.ui.restartable
import quiz2.QuizSectionLambda

/** A title in bold over its text (the premium page's benefit pairs); redrawn through QuizSectionLambda (case 1). */
fun LabeledText(title: String, text: String, composer: Composer, changed: Int) = restartable(-1588437542, composer, QuizSectionLambda(title, changed, 1, text)) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Two actions side by side: "back" runs [onBack], "continue" [onContinue]. */
fun ActionButtons(onBack: () -> Any?, onContinue: () -> Any?, composer: Composer, changed: Int) = composer.render {
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
        OutlinedButton({ onBack() }, Modifier.weight(1f)) { Text(stringResource(R.string.common_back)) }
        Button({ onContinue() }, Modifier.weight(1f)) { Text(stringResource(R.string.common_continue)) }
    }
}
