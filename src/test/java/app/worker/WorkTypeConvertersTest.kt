package app.worker

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class WorkTypeConvertersTest {
  // Each trigger keeps its URI and its descendants flag; the request keeps its capabilities and transports.
  @Test
  fun triggersAndNetworkRequestsSurviveTheirByteRoundTrips() {
    val triggers = setOf(p2.c_2(true, Uri.parse("content://media/a")), p2.c_2(false, Uri.parse("content://media/b")))
    assertEquals(triggers, WorkTypeConverters.deserializeUris(WorkTypeConverters.serializeTriggers(triggers)))

    val request = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
      .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
      .build()
    val read = WorkTypeConverters.deserializeNetworkRequest(WorkTypeConverters.serializeNetworkRequest(z2.e_2(request))).a!!
    assertArrayEquals(request.capabilities, read.capabilities)
    assertArrayEquals(request.transportTypes, read.transportTypes)
  }
}
