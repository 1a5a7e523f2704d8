package app.onboarding

import R0.e_2

/**
 * Value type: equality and hashCode cover all five fields, including the icon.
 */
data class OnboardingPage(
    val icon: e_2,
    val title: String,
    val subtitle: String,
    val body: String,
    val radarPreview: Boolean,
)
