package app.shared

/** An on/off setting as its button label reads it. */
data class ToggleState(val isActive: Boolean)
