@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import android.os.Build
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.datastore.core.DataStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.firstOrNull
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import app.home.content.CollectedValue
import app.home.content.CollectedValueSink
import kotlinx.coroutines.flow.internal.AbortFlowException

// Kinds 3 to 7 of GamificationFlowCollector, moved out of it: collectors of the libraries (DataStore, Compose UI and
// foundation, kotlinx.coroutines' first()) and the last kind.
internal suspend fun GamificationFlowCollector.emitLibraryKind(value: Any?) {
    when (kind) {
        3 -> {
            // Re-reads the data unless the store is closed, through the public data flow (it ends empty when closed).
            (target as DataStore<*>).data.firstOrNull()
        }
        4 -> {
            (target as MotionDurationScaleImpl).scaleFactor = (value as Number).toFloat()
        }
        5 -> {
            val owner = target as InputMethodManagerImpl
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                owner.startStylusHandwriting()
            }
        }
        6 -> {
            @Suppress("UNCHECKED_CAST")
            (target as Ref.ObjectRef<Any?>).element = value
            throw AbortFlowException(this)
        }
        else -> {
            (target as CollectedValueSink).receiver.receive(value as CollectedValue)
        }
    }
}
