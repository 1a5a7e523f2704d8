/*
 * Implements a MutableMap whose contents live in snapshot state records, each holding a persistent
 * map and a modification counter. Reads go through readable(). Writes copy the current map through
 * a builder, then install the result in a writable record only if the counter has not moved,
 * retrying otherwise, and report each attempt through notifyWrite. The keys, values and entries
 * views are StateMapView objects built on this map.
 */
package snapshot

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateRecord
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf

class SnapshotStateMap<K, V> : StateObject, MutableMap<K, V> {
    /**
     * Head of the record chain, replaced through setFirstStateRecord; it starts with an empty map.
     */
    var stateRecord: StateMapStateRecord<K, V> = StateMapStateRecord<K, V>(persistentHashMapOf<K, V>()).also { stateMapStateRecord ->
        if (Snapshots.threadSnapshot.get() != null) {
            // When the constructing thread already has a snapshot, a second empty record with
            // snapshot id 1 is chained after the head.
            stateMapStateRecord.next = StateMapStateRecord<K, V>(persistentHashMapOf<K, V>()).also { it.snapshotId = 1 }
        }
    }

    /**
     * The three views differ only in the integer given to StateMapView: 0 for entries, 1 for keys
     * and 2 for values.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> =
        StateMapView<K, V, MutableMap.MutableEntry<K, V>>(this, 0)

    override val keys: MutableSet<K> = StateMapView<K, V, K>(this, 1)

    override val values: MutableCollection<V> = StateMapView<K, V, V>(this, 2)

    override fun getFirstStateRecord(): StateRecord = stateRecord

    /**
     * Every read member takes its record from readable() and takes no lock.
     */
    override val size: Int
        get() = readable().map.size

    override fun containsKey(key: K) = readable().map.containsKey(key)

    override fun containsValue(value: V) = readable().map.containsValue(value)

    override fun get(key: K): V? = readable().map.get(key)

    override fun isEmpty(): Boolean = readable().map.isEmpty()

    override fun put(key: K, value: V): V? {
        var result: V?
        // Retries until the write is applied to the modification the new map was built from.
        do {
            val oldMap: PersistentMap<K, V>?
            val currentModification: Int
            // The map and its counter are read together under StateMapSync.lock, so the counter
            // matches the map the builder starts from.
            synchronized(StateMapSync.lock) {
                val current = Snapshots.current(stateRecord) as StateMapStateRecord<K, V>
                oldMap = current.map
                currentModification = current.modification
            }
            val builder = oldMap!!.builder()
            result = builder.put(key, value)
            val newMap = builder.build()
            // An unchanged map, such as after putting a value equal to the one already stored,
            // returns the previous value with no writable record and no write notice.
            if (newMap == oldMap) {
                return result
            }
            val snapshot: Snapshot
            val done: Boolean
            // Snapshots.lock is taken before StateMapSync.lock; the commit succeeds only if no
            // other writer bumped the counter since the read. For example, a counter read as 3
            // that is still 3 commits and becomes 4, while a counter that is now 4 leaves done
            // false and the loop rebuilds from the newer map.
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                val writable = Snapshots.writableRecord(stateRecord, this, snapshot) as StateMapStateRecord<K, V>
                done = synchronized(StateMapSync.lock) {
                    if (writable.modification == currentModification) {
                        writable.map = newMap
                        writable.modification++
                        true
                    } else {
                        false
                    }
                }
            }
            // Called after every attempt, including one that failed the counter check.
            Snapshots.notifyWrite(snapshot, this)
        } while (!done)
        return result
    }

    /**
     * The cast fails with ClassCastException for any record that is not a StateMapStateRecord.
     */
    override fun setFirstStateRecord(record: StateRecord) {
        stateRecord = record as StateMapStateRecord<K, V>
    }

    /**
     * Same read-build-commit loop as put; an empty argument, or one whose entries are already
     * present, yields an equal map and returns without writing.
     */
    override fun putAll(from: Map<out K, V>) {
        do {
            val oldMap: PersistentMap<K, V>?
            val currentModification: Int
            synchronized(StateMapSync.lock) {
                val current = Snapshots.current(stateRecord) as StateMapStateRecord<K, V>
                oldMap = current.map
                currentModification = current.modification
            }
            val builder = oldMap!!.builder()
            builder.putAll(from)
            val newMap = builder.build()
            if (newMap == oldMap) {
                return
            }
            val snapshot: Snapshot
            val done: Boolean
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                val writable = Snapshots.writableRecord(stateRecord, this, snapshot) as StateMapStateRecord<K, V>
                done = synchronized(StateMapSync.lock) {
                    if (writable.modification == currentModification) {
                        writable.map = newMap
                        writable.modification++
                        true
                    } else {
                        false
                    }
                }
            }
            Snapshots.notifyWrite(snapshot, this)
        } while (!done)
    }

    /**
     * Same loop as put; removing an absent key leaves the map equal, so it returns null without a
     * write.
     */
    override fun remove(key: K): V? {
        var result: V?
        do {
            val oldMap: PersistentMap<K, V>?
            val currentModification: Int
            synchronized(StateMapSync.lock) {
                val current = Snapshots.current(stateRecord) as StateMapStateRecord<K, V>
                oldMap = current.map
                currentModification = current.modification
            }
            val builder = oldMap!!.builder()
            result = builder.remove(key)
            val newMap = builder.build()
            if (newMap == oldMap) {
                return result
            }
            val snapshot: Snapshot
            val done: Boolean
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                val writable = Snapshots.writableRecord(stateRecord, this, snapshot) as StateMapStateRecord<K, V>
                done = synchronized(StateMapSync.lock) {
                    if (writable.modification == currentModification) {
                        writable.map = newMap
                        writable.modification++
                        true
                    } else {
                        false
                    }
                }
            }
            Snapshots.notifyWrite(snapshot, this)
        } while (!done)
        return result
    }

    /**
     * Unlike the other writers, clear reads outside StateMapSync.lock and does not compare
     * counters: it writes the empty map and bumps the counter once.
     */
    override fun clear() {
        val currentRecord = Snapshots.current(stateRecord) as StateMapStateRecord<K, V>

        val emptyPersistentMap = persistentHashMapOf<K, V>()
        // The write is skipped only when the current map is the same instance as the fresh empty
        // map; an equal but distinct empty map is still replaced.
        if (emptyPersistentMap !== currentRecord.map) {
            val snapshot: Snapshot
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                val writable = Snapshots.writableRecord(stateRecord, this, snapshot) as StateMapStateRecord<K, V>
                synchronized(StateMapSync.lock) {
                    writable.map = emptyPersistentMap
                    writable.modification += 1
                }
            }
            Snapshots.notifyWrite(snapshot, this)
        }
    }

    fun readable() = Snapshots.readable(stateRecord, this) as StateMapStateRecord<K, V>

    /**
     * Prints the current record's map followed by hashCode().
     */
    override fun toString(): String =
        "SnapshotStateMap(value=${(Snapshots.current(stateRecord) as StateMapStateRecord<K, V>).map})@${hashCode()}"
}
