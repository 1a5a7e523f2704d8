@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package snapshot

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.readable
import androidx.compose.runtime.snapshots.writableRecord
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.function.Supplier

/** A snapshot state object whose first record is read and replaced through accessors. */
interface StateObject {
    fun getFirstStateRecord(): StateRecord

    fun setFirstStateRecord(record: StateRecord)
}

/** The Compose snapshot runtime, for the [StateObject]s of this package. */
object Snapshots {
    /** The snapshot entered on this thread, or null outside of any. */
    val threadSnapshot: Supplier<Snapshot?> = Supplier { if (Snapshot.isInSnapshot) Snapshot.current else null }

    val lock: Any get() = androidx.compose.runtime.snapshots.lock

    fun currentSnapshot(): Snapshot = androidx.compose.runtime.snapshots.currentSnapshot()

    fun current(record: StateRecord): StateRecord = androidx.compose.runtime.snapshots.current(record)

    fun readable(record: StateRecord, state: StateObject): StateRecord = record.readable(runtimeState(state))

    fun writableRecord(record: StateRecord, state: StateObject, snapshot: Snapshot): StateRecord =
        record.writableRecord(runtimeState(state), snapshot)

    fun next(record: StateRecord): StateRecord? = record.next

    fun setNext(record: StateRecord, next: StateRecord?) {
        record.next = next
    }

    fun snapshotId(record: StateRecord): Int = record.snapshotId

    fun setSnapshotId(record: StateRecord, id: Int) {
        record.snapshotId = id
    }

    fun notifyWrite(snapshot: Snapshot, state: StateObject) =
        androidx.compose.runtime.snapshots.notifyWrite(snapshot, runtimeState(state))

    // The runtime tells state objects apart by identity, so each StateObject keeps one runtime object while the
    // runtime holds it; the map keeps neither alive.
    private val runtimeStates = WeakHashMap<StateObject, WeakReference<RuntimeState>>()

    private fun runtimeState(state: StateObject): RuntimeState = synchronized(runtimeStates) {
        runtimeStates[state]?.get() ?: RuntimeState(state).also { runtimeStates[state] = WeakReference(it) }
    }

    private class RuntimeState(val state: StateObject) : androidx.compose.runtime.snapshots.StateObject {
        override val firstStateRecord: StateRecord get() = state.getFirstStateRecord()

        override fun prependStateRecord(value: StateRecord) {
            value.next = state.getFirstStateRecord()
            state.setFirstStateRecord(value)
        }
    }
}

/** Guards a map record's map and modification count, which are read and written together. */
object StateMapSync {
    val lock = Any()
}

/** The entries (kind 0), keys (1) or values (2) of a [SnapshotStateMap], read from its current map; removal writes through. */
class StateMapView<K, V, X>(private val map: SnapshotStateMap<K, V>, private val kind: Int) : AbstractMutableSet<X>() {
    override val size: Int get() = map.size

    override fun add(element: X): Boolean = throw UnsupportedOperationException()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<X> = object : MutableIterator<X> {
        private val entries = map.readable().map.entries.iterator()
        private var last: Map.Entry<K, V>? = null

        override fun hasNext() = entries.hasNext()

        override fun next(): X {
            val entry = entries.next().also { last = it }
            return when (kind) {
                0 -> object : java.util.AbstractMap.SimpleEntry<K, V>(entry.key, entry.value) {
                    override fun setValue(value: V): V {
                        map[key] = value
                        return super.setValue(value)
                    }
                }
                1 -> entry.key
                else -> entry.value
            } as X
        }

        override fun remove() {
            map.remove(checkNotNull(last).key)
            last = null
        }
    }
}
