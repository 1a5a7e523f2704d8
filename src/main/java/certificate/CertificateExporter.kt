package certificate

import androidx.activity.result.ActivityResultLauncher

/**
 * Starts the certificate export: [export] opens the file chooser with a suggested file name, and
 * the launcher's result handler writes the PDF to the chosen file.
 */
class CertificateExporter(private val launcher: ActivityResultLauncher<String>) {
    fun export(fileName: String) {
        launcher.launch(fileName)
    }
}
