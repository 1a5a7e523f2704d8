package home

import audience.Audience

/** One choice of the audience selector: its audience, label string and emoji. */
data class AudienceOption(val audience: Audience, val labelRes: Int, val emoji: String)
