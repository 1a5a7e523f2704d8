@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(InternalCoroutinesApi::class)

package g3

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.JobSupport
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A child job's handle on its parent: [ChildHandle.parent] is the parent job. */
typealias k_2 = ChildHandle

/** JobSupport's field updaters: [e] reads a job's parent handle. */
object a0_2 {
    @JvmField
    val e: AtomicReferenceFieldUpdater<Any, Any?> =
        AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "_parentHandle\$volatile") as AtomicReferenceFieldUpdater<Any, Any?>
}
