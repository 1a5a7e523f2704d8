package common

import java.util.concurrent.Future

object FutureUtils {
    /** The future's result, waiting on through interrupts; an interrupt met while waiting is set again on the thread. */
    @JvmStatic
    fun <V> getUninterruptibly(future: Future<V>): V {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
