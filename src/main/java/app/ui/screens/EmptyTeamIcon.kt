package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the team screen's no-team state. */
fun emptyTeamIcon(): ImageVector = Icons.Filled.Groups
