package app.ui

import kotlinx.coroutines.flow.Flow

/** A source whose values arrive through the flow [values]. */
class FlowSource(@JvmField val values: Flow<*>)
