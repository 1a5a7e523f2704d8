package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import app.navigation.MainNavigation
import celebration.CelebrationOverlay

/**
 * The home screen after the setup: the main scaffold. [openSrs] opens the SRS review, [lessonId]
 * a lesson (the pending route), and [onPendingRouteHandled] runs once it is open. Celebrations show over it.
 */
@Composable
fun HomeScreen(openSrs: Boolean, lessonId: String?, onPendingRouteHandled: () -> Unit) {
    Box {
        MainNavigation(false, if (openSrs) "srs" else lessonId?.let { "lesson/$it" }.orEmpty(), onPendingRouteHandled)
        CelebrationOverlay()
    }
}
