package z2

import android.net.NetworkRequest
import androidx.work.Logger

/** A NetworkRequest a work needs, or none ([a] null). */
class e_2(@JvmField val a: NetworkRequest?) {
    companion object {
        @JvmField
        val b: String = Logger.tagWithPrefix("NetworkRequestCompat")
    }
}
