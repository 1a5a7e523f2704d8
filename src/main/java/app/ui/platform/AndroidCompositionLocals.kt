package app.ui.platform

import androidx.compose.ui.platform.LocalContext

/** The Android composition locals under their minified names (Kotlin can't name the library's file facade): b is LocalContext. */
object AndroidCompositionLocals_androidKt {
    @JvmField
    val b = LocalContext
}
