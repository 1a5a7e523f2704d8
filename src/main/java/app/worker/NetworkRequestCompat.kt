package app.worker

import android.net.NetworkRequest
import androidx.work.Logger

/** A NetworkRequest a work needs, or none ([networkRequest] null). */
class NetworkRequestCompat(@JvmField val networkRequest: NetworkRequest?) {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("NetworkRequestCompat")
    }
}
