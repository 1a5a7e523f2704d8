package app.team

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import app.competency.CompetencyUiState
import app.competency.ExportButtonAction
import app.contracts.ExportContract
import app.export.ExportResultHandler
import app.ui.actions.DismissAction

@Composable
fun LazyItemScope.CompetencySnapshotItem(
    app: KiKompetenzApp,
    context: Context,
    state: MutableState<CompetencyUiState>,
    onOpenMiniGames: () -> Unit
) {
    val snapshot = state.value.snapshot
    // Every remembered value below lives inside this branch. When the snapshot becomes null, the
    // dialog flags, export flags and certificate name are discarded and start over when it returns.
    if (snapshot != null) {
        val showExportDialog = remember { mutableStateOf(false) }
        val showConfirmDialog = remember { mutableStateOf(false) }
        val availableFlag = remember { mutableStateOf(false) }
        val loadedFlag = remember { mutableStateOf(false) }
        // This runs once each time this branch enters composition, filling the export flags
        // asynchronously. Until it finishes, loadedFlag stays false.
        LaunchedEffect(Unit) { loadExportFlags(app, loadedFlag, availableFlag) }
        // The name printed on the certificate: it starts empty, the export dialog edits it and the
        // export result handler reads it.
        val certificateName = remember { mutableStateOf("") }
        val configuration = LocalConfiguration.current
        // The certificate's domain labels.
        val labels = stringArrayResource(R.array.certificate_domains).toList()
        val launcher = rememberLauncherForActivityResult(
            ExportContract(0),
            remember(configuration, snapshot, labels, context) {
                @Suppress("UNCHECKED_CAST")
                ExportResultHandler(configuration, snapshot, labels, context, certificateName as MutableState<Any?>)
            }
        )
        if (showConfirmDialog.value) {
            AlertDialog(
                onDismissRequest = remember { DismissAction(6, showConfirmDialog) },
                confirmButton = { ConfirmDialogButton(onOpenMiniGames, showConfirmDialog) },
                dismissButton = { ConfirmDialogDismissButton(showConfirmDialog) },
                title = { ConfirmDialogTitle() },
                text = { ConfirmDialogText() }
            )
        }
        if (showExportDialog.value) {
            AlertDialog(
                onDismissRequest = remember { DismissAction(7, showExportDialog) },
                confirmButton = { ExportDialogButton(launcher, showExportDialog) },
                dismissButton = { ExportDialogDismissButton(showExportDialog) },
                title = { ExportDialogTitle() },
                text = { ExportDialogNameField(certificateName) }
            )
        }
        Button(
            onClick = remember {
                ExportButtonAction(availableFlag, loadedFlag, showConfirmDialog, showExportDialog, 0)
            },
            modifier = Modifier.fillMaxWidth()
        ) { ExportButtonContent() }
    } else {
        Text(
            stringResource(2131427347),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
