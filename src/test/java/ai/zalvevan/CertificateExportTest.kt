/*
 * Drives the certificate export end to end on a Robolectric activity. An ExportResultHandler is
 * built from a German configuration, one competency snapshot, nine domain names and a name state,
 * and it is registered as the callback of an ExportContract launcher. CertificateExporter launches
 * that contract, and the test answers the document chooser itself. The PDF written to the chosen
 * file is then read back and checked for its page count, its drawn lines and the toast that
 * follows.
 */
package ai.zalvevan

import ai.zalvevan.data.db.CompetencySnapshotEntity
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contracts.ExportContract
import app.export.ExportResultHandler
import certificate.CertificateExporter
import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CertificateExportTest {
    @Test
    fun theFileChosenInTheChooserGetsTheOnePageCertificate() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "chosen.pdf")
        val configuration = Configuration(activity.resources.configuration).apply { setLocale(Locale.GERMANY) }
        // The nine per-domain values pair with the nine names in order, so the ninth entry,
        // "Bereich 9", gets 10, which the PDF must show as "Bereich 9: 10/100".
        val snapshot = CompetencySnapshotEntity(weekKey = "2026-W50", kiki = 72, perDomainJson = "[60,70,80,90,50,40,30,20,10]")
        val handler = ExportResultHandler(configuration, snapshot, (1..9).map { "Bereich $it" }, activity, mutableStateOf("Alex"))
        val launcher = activity.activityResultRegistry.register("certificate", ExportContract(0)) { handler(it) }

        CertificateExporter(launcher).export("KI-Kompetenznachweis.pdf")
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, chooser.action)
        assertEquals("KI-Kompetenznachweis.pdf", chooser.getStringExtra(Intent.EXTRA_TITLE))
        // RESULT_OK with the file's Uri as data plays the user's pick in the chooser, and the
        // registered callback hands it to the handler, which writes there.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        // ISO-8859-1 maps each byte to one char, so the binary PDF becomes a string without loss
        // and its text operators can be searched.
        val pdf = file.readBytes().toString(Charsets.ISO_8859_1)
        // The page tree's "/Count 1" marks a single page.
        assertTrue(pdf.startsWith("%PDF") && "/Count 1" in pdf)
        for (line in listOf("KI-Kompetenz-Nachweis", "Name: Alex", "Bereich 9: 10/100", "https://certificate.example")) {
            assertTrue(line, "($line) Tj" in pdf)
        }
        assertEquals(activity.getString(2131427349), ShadowToast.getTextOfLatestToast())
    }
}
