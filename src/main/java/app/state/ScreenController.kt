package app.state

import androidx.compose.runtime.MutableState

/** Switches a screen between its states; [screen] holds the current one. */
class ScreenController(val screen: MutableState<Int>)
