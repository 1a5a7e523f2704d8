package progress

/** A progress of [current] steps out of [total]. */
data class ProgressState(val current: Int, val total: Int)
