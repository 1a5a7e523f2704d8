/*
 * Turns the platform's default-network callbacks into a cold Flow of online states. Each collector
 * first gets the current state, then true or false as the default network is gained or lost. The
 * flow stays open until the collector stops. distinctUntilChanged drops repeats, so a second
 * onAvailable while already online emits nothing.
 */
package ai.zalvevan

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.navigation.ClickAction
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device has a network: the current state first, then each change of the default network. */
class ConnectivityObserver(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val isOnline: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend does not suspend, so the callback never blocks the system thread; a
                // value sent after the channel closes is simply dropped.
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        // A null activeNetworkInfo fails the == true check, so no network counts as offline.
        @Suppress("DEPRECATION")
        trySend(connectivityManager.activeNetworkInfo?.isConnected == true)
        connectivityManager.registerDefaultNetworkCallback(callback)
        // awaitClose suspends until collection ends, then runs the given block once.
        awaitClose(ClickAction(2, this@ConnectivityObserver, callback) as () -> Unit)
    }.distinctUntilChanged()
}
