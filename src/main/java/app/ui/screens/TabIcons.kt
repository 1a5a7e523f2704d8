package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the games and lessons tabs. */
object d_2 {
    fun l(): ImageVector = Icons.Filled.SportsEsports

    fun k(): ImageVector = Icons.AutoMirrored.Filled.MenuBook
}

/** Icon of the stats tab. */
object b_2 {
    fun v(): ImageVector = Icons.Filled.BarChart
}
