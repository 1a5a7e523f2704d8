package app.state

import androidx.compose.runtime.MutableIntState

/** A selected index held as Compose state. */
typealias IndexedState = MutableIntState

fun IndexedState.select(index: Int) {
    intValue = index
}
