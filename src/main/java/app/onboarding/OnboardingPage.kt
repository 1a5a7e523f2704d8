/*
 * Holds the icon, texts and radar-preview flag for one onboarding page.
 */
package app.onboarding

import androidx.compose.ui.graphics.vector.ImageVector


data class OnboardingPage(
    val icon: ImageVector,
    val title: String,
    val subtitle: String,
    val body: String,
    val radarPreview: Boolean,
)
