package app.ui.screens

import androidx.work.Data
import org.junit.Assert.assertEquals
import org.junit.Test

class WorkDataTest {
  // Each value comes back under its key, a null string array element and a null value included.
  @Test
  fun dataSurvivesItsByteArrayRoundTrip() {
    val data = Data.Builder()
      .putString("name", "Kiki").putInt("count", 3).putBoolean("done", true).putDouble("score", 0.5)
      .putStringArray("tags", arrayOf("a", null)).putString("none", null)
      .build()

    assertEquals(data, byteArrayToData(dataToByteArray(data)))
  }
}
