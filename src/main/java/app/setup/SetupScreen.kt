package app.setup

import ai.zalvevan.AppPreferences
import ai.zalvevan.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.TextButtonLambda
import kotlinx.coroutines.launch
import p2.F_2

private val languageLabels = mapOf(F_2.a_2 to R.string.language_system, F_2.b_2 to R.string.language_de, F_2.c_2 to R.string.language_en)

/**
 * The first-run setup: a welcome, the app language stored in [preferences], then "skip"
 * ([onDismiss] before [onDone]) or "start" ([onDone] alone).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SetupScreen(onDone: () -> Unit, preferences: AppPreferences, onDismiss: () -> Unit) {
    val language by preferences.setting.collectAsState()
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.setup_title), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.setup_text))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            languageLabels.forEach { (option, label) ->
                FilterChip(
                    selected = option == language,
                    onClick = { scope.launch { preferences.setSetting(option) } },
                    label = { Text(stringResource(label)) },
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { onDismiss(); onDone() }, content = TextButtonLambda.FIRST_LABEL as @Composable RowScope.() -> Unit)
            Button(onClick = onDone) { Text(stringResource(2131427576)) }
        }
    }
}
