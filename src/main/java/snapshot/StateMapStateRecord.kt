package snapshot

import androidx.compose.runtime.snapshots.StateRecord
import kotlinx.collections.immutable.PersistentMap

/** One snapshot's version of a [SnapshotStateMap]: its map and the number of writes that made it. */
class StateMapStateRecord<K, V>(map: PersistentMap<K, V>) : StateRecord() {
    var map: PersistentMap<K, V> = map

    var modification = 0

    /** The next older record (the runtime's link of the record chain). */
    var next: StateRecord?
        get() = Snapshots.next(this)
        set(value) = Snapshots.setNext(this, value)

    /** The id of the snapshot that made this record. */
    var snapshotId: Int
        get() = Snapshots.snapshotId(this)
        set(value) = Snapshots.setSnapshotId(this, value)

    @Suppress("UNCHECKED_CAST")
    override fun assign(value: StateRecord) {
        val record = value as StateMapStateRecord<K, V>
        synchronized(StateMapSync.lock) {
            map = record.map
            modification = record.modification
        }
    }

    override fun create(): StateRecord = StateMapStateRecord<K, V>(map)
}
