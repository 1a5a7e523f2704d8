package app.flow

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

// Under Robolectric: kotlinx.coroutines looks up android.os.Build, which fails on a plain JVM and stays failed for later tests.
@RunWith(AndroidJUnit4::class)
class ReplaceLatestJobTest {
  // A run that shares the holder cancels the run before it and waits for it to end.
  @Test
  fun aNewRunReplacesTheRunningOne() = runBlocking {
    val holder = AtomicReference<Replacement?>()
    val started = CompletableDeferred<Unit>()
    val first = launch {
      ReplaceLatestJob({ "a" }, holder) { started.complete(Unit); awaitCancellation() }(this)
    }
    started.await()

    val result = coroutineScope { ReplaceLatestJob({ "b" }, holder) { value -> "got $value" }(this) }

    assertEquals("got b", result)
    assertTrue(first.isCancelled && first.isCompleted)
    assertNull(holder.get())
  }
}
