package M2

import androidx.profileinstaller.ProfileInstaller
import java.io.Serializable

/** ProfileInstaller.DiagnosticsCallback: [d] receives the install results; diagnostic codes are not reported. */
interface h_2 : ProfileInstaller.DiagnosticsCallback {
    fun d(resultCode: Int, data: Serializable?)

    override fun onResultReceived(code: Int, data: Any?) = d(code, data as Serializable?)

    override fun onDiagnosticReceived(code: Int, data: Any?) {}
}
