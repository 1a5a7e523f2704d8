package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import app.navigation.MainNavigation
import celebration.CelebrationOverlay

/**
 * The home screen after the setup: the main scaffold. [openSrs] opens the SRS review, [lessonId]
 * a lesson, and [onClose] runs once that lesson is open. Celebrations show over it.
 */
@Composable
fun HomeScreen(openSrs: Boolean, lessonId: String?, onClose: () -> Unit) {
    Box {
        MainNavigation(openSrs, lessonId, onClose)
        CelebrationOverlay()
    }
}
