package app.home

import androidx.compose.runtime.State
import app.state.ScreenController

/** Click action: shows the screen numbered [screen] through [controller]; [state] is the caller's. */
class HomeAction(private val screen: Int, private val controller: ScreenController, private val state: State<*>) : () -> Unit {
    override fun invoke() {
        controller.screen.value = screen
    }
}
