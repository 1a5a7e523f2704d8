/*
 * Runs a suspending block so that only the latest caller stays active. Each call stores its job
 * and transformed value in the shared AtomicReference, then cancels and waits for any job stored
 * before it, then runs inner. On exit it clears the holder only while it still holds its own
 * entry.
 */
package app.flow

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class ReplaceLatestJob(

    private val transform: (CoroutineScope) -> Any?,

    private val holder: AtomicReference<Replacement?>,

    private val inner: suspend (Any?) -> Any?

) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {

        val job =
            scope.coroutineContext.job

        val replacement =
            Replacement(
                job = job,
                value = transform(scope)
            )

        /**
         * Replace previous execution.
         */
        holder.getAndSet(replacement)
            ?.job?.let { previous ->

                previous.cancel(null)

                previous.join()
            }

        try {

            return inner(replacement.value)

        } finally {

            // The loop ends once the slot is cleared or another call has replaced this entry, so a
            // newer entry is never erased.
            while (true) {

                if (
                    holder.compareAndSet(
                        replacement,
                        null
                    )
                ) {
                    break
                }

                if (
                    holder.get() !== replacement
                ) {
                    break
                }
            }
        }
    }

}
