/*
 * Checks that SnapshotStateMap writes made inside a mutable snapshot stay hidden until it is
 * applied, and that removing a key through the keys view removes the entry.
 */
package snapshot

import androidx.compose.runtime.snapshots.Snapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SnapshotStateMapTest {
  // Writes inside a mutable snapshot stay invisible outside until the snapshot is applied.
  @Test
  fun writesInASnapshotShowAfterItIsApplied() {
    val map = SnapshotStateMap<String, Int>()
    map["a"] = 1
    val snapshot = Snapshot.takeMutableSnapshot()
    snapshot.enter {
      map["a"] = 2
      map["b"] = 3
      assertEquals(2, map["a"])
    }
    assertEquals(1, map["a"])
    assertNull(map["b"])

    // check() throws if the apply failed; the snapshot is disposed after it has been applied.
    snapshot.apply().check()
    snapshot.dispose()
    assertEquals(mapOf("a" to 2, "b" to 3), map.entries.associate { it.key to it.value })
    map.keys.remove("a")
    // Removing "a" through keys also drops its value from values.
    assertEquals(listOf(3), map.values.toList())
  }
}
