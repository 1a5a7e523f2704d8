package p2

import android.util.Log
import androidx.work.Logger

/** WorkManager's Logger: [c] is Logger.get(). */
object x_2 {
    @JvmStatic
    fun c(): Logger = Logger.get()
}

/** The least level the logger writes: a LogcatLogger's own level, Log.INFO (WorkManager's default) for any other. */
val Logger.a: Int
    get() = (this as? Logger.LogcatLogger)?.let { logger ->
        Logger.LogcatLogger::class.java.getDeclaredField("mLoggingLevel").apply { isAccessible = true }.getInt(logger)
    } ?: Log.INFO
