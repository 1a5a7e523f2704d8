/*
 * Animates the scroll state to offset 0 once; the Unit key keeps recomposition from rerunning it.
 */
package app.quiz

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

// Scroll to top
@Composable
fun ScrollToTopEffect(scrollState: ScrollState) {
    LaunchedEffect(Unit) {
        scrollState.animateScrollTo(0)
    }
}
