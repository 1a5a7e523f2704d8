package work

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Names the threads of a background pool, apart for network work ([isNetwork]), numbered from 1. */
class BackgroundThreadFactory(private val isNetwork: Boolean) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, (if (isNetwork) "network-" else "background-") + count.incrementAndGet())
}
