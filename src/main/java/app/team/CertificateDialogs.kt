package app.team

import ai.zalvevan.KiKompetenzApp
import ai.zalvevan.R
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui.screens.parseDomainScores
import app.navigation.ClickAction
import certificate.CertificateExporter

// The parts of the certificate export item (CompetencySnapshotItem): its flags, button and dialogs.

/**
 * The export is available once the latest snapshot holds a score for each of the certificate's 9
 * domains, the count the exporter requires.
 */
internal suspend fun loadExportFlags(app: KiKompetenzApp, loaded: MutableState<Boolean>, available: MutableState<Boolean>) {
    val latest = app.database.competencySnapshotDao().latest()
    available.value = latest != null && parseDomainScores(9, latest.perDomainJson).size == 9
    loaded.value = true
}

@Composable
internal fun ExportButtonContent() {
    Text(stringResource(R.string.certificate_export))
}

@Composable
internal fun ConfirmDialogTitle() {
    Text(stringResource(R.string.certificate_incomplete_title))
}

@Composable
internal fun ConfirmDialogText() {
    Text(stringResource(R.string.certificate_incomplete_text))
}

@Composable
internal fun ConfirmDialogButton(onConfirm: () -> Unit, shown: MutableState<Boolean>) {
    TextButton(onClick = {
        shown.value = false
        onConfirm()
    }) { Text(stringResource(R.string.certificate_incomplete_confirm)) }
}

@Composable
internal fun ConfirmDialogDismissButton(shown: MutableState<Boolean>) {
    TextButton(onClick = { shown.value = false }) { Text(stringResource(R.string.certificate_cancel)) }
}

@Composable
internal fun ExportDialogTitle() {
    Text(stringResource(R.string.certificate_export))
}

/** The name printed on the certificate. */
@Composable
internal fun ExportDialogNameField(name: MutableState<String>) {
    Column {
        Text(stringResource(R.string.certificate_name_hint))
        OutlinedTextField(value = name.value, onValueChange = { name.value = it }, singleLine = true)
    }
}

/** Closes the dialog and opens the file chooser for the PDF. */
@Composable
internal fun ExportDialogButton(launcher: ActivityResultLauncher<String>, shown: MutableState<Boolean>) {
    TextButton(onClick = ClickAction(12, CertificateExporter(launcher), shown) as () -> Unit) { Text(stringResource(R.string.certificate_save)) }
}

@Composable
internal fun ExportDialogDismissButton(shown: MutableState<Boolean>) {
    TextButton(onClick = { shown.value = false }) { Text(stringResource(R.string.certificate_cancel)) }
}
