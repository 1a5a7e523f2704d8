/*
 * Checks that WorkTypeConverters turns content-URI triggers and a network request into bytes and
 * back without loss. It runs with AndroidJUnit4 so that the Android types Uri and NetworkRequest
 * can be built.
 */
package app.worker

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Constraints
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class WorkTypeConvertersTest {
  // Each trigger keeps its URI and its descendants flag; the request keeps its capabilities and transports.
  @Test
  fun triggersAndNetworkRequestsSurviveTheirByteRoundTrips() {
    // The two triggers differ in both URI and descendants flag, so a decoder that dropped or
    // swapped either one would not give back an equal set.
    val triggers = setOf(Constraints.ContentUriTrigger(Uri.parse("content://media/a"), true), Constraints.ContentUriTrigger(Uri.parse("content://media/b"), false))
    assertEquals(triggers, WorkTypeConverters.deserializeTriggers(WorkTypeConverters.serializeTriggers(triggers)))

    val request = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
      .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
      .build()
    // networkRequest is nullable on NetworkRequestCompat, and the !! makes the test fail when the
    // decode yields no request.
    val read = WorkTypeConverters.deserializeNetworkRequest(WorkTypeConverters.serializeNetworkRequest(NetworkRequestCompat(request))).networkRequest!!
    // The requests are not compared as whole objects; their capability and transport arrays are
    // compared element by element instead.
    assertArrayEquals(request.capabilities, read.capabilities)
    assertArrayEquals(request.transportTypes, read.transportTypes)
  }
}
