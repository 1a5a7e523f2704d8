package m0

import app.ui.screens.buildNetworkRequest

/** Network requests of works: [j] builds one from its capabilities and transports. */
object c_2 {
    @JvmStatic
    fun j(capabilities: IntArray, transports: IntArray): z2.e_2 = buildNetworkRequest(capabilities, transports)
}
