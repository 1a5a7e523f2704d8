package app.home

import androidx.compose.runtime.Composable
import app.navigation.MainNavigation

/**
 * The home screen after the setup: the main scaffold. [openSrs] opens the SRS review, [lessonId]
 * a lesson, and [onClose] runs once that lesson is open.
 */
@Composable
fun HomeScreen(openSrs: Boolean, lessonId: String?, onClose: () -> Unit) {
    MainNavigation(openSrs, lessonId, onClose)
}
