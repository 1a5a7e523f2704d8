package j0

import kotlinx.coroutines.flow.Flow

/** A source whose values arrive through the flow [b]. */
class s_2(@JvmField val b: Flow<*>)
