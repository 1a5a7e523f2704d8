package hashmap

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf

/** The empty persistent hash map, one instance shared by all of kotlinx.collections.immutable. */
object PersistentHashMap {
    @JvmField
    val EMPTY: PersistentMap<Nothing, Nothing> = persistentHashMapOf()
}
