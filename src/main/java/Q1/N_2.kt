package Q1

import androidx.datastore.core.DataStore

/** DataStore (its DataStoreImpl): the store whose update collector re-reads the data. */
typealias N_2 = DataStore<*>
