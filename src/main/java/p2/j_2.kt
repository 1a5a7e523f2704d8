package p2

import androidx.work.Logger

/** The log tag of WorkManager's Data. */
object j_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("Data")
}
