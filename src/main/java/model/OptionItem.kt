package model

/** An option shown as a full-width button with its [title]. */
data class OptionItem(val title: String)
