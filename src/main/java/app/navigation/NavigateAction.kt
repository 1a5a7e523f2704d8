/*
 * Serves several navigation call sites through one callback type. Kind 0 fills in a
 * NavOptionsBuilder for tab switches. Every other kind builds a route from the argument and
 * navigates to it. The argument's type must match the kind.
 */
package app.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kids.KidsLesson
import games.MiniGame
import seniors.SeniorLesson

// Navigations-Callbacks; [kind] wählt Ziel-Route bzw. Navigations-Optionen
internal class NavigateAction(
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Tab-Wechsel: bis zum Start-Ziel zurück, Zustand sichern und wiederherstellen
                val builder = arg as NavOptionsBuilder
                // Clears everything above the start destination while saving that stack's state,
                // so returning to the tab restores it.
                builder.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                builder.launchSingleTop = true
                builder.restoreState = true
            }
            // Kinds 1 and 3 both open "minigame/<id>". One takes a raw id string and the other
            // takes a MiniGame.
            1 -> navController.navigate("minigame/" + (arg as String))
            // Kinds 2 and 6 navigate identically to "lesson/<arg>".
            2 -> navController.navigate("lesson/" + (arg as String))
            3 -> navController.navigate("minigame/" + (arg as MiniGame).id)
            4 -> navController.navigate("forkids/" + (arg as KidsLesson).id)
            5 -> navController.navigate("forseniors/" + (arg as SeniorLesson).id)
            6 -> navController.navigate("lesson/" + (arg as String))
            // Kind 7 and all remaining kinds open the same lesson route but pass NavOptionsAction
            // with different kinds.
            7 -> navController.navigate("lesson/" + (arg as String), NavOptionsAction(11))
            else -> navController.navigate("lesson/" + (arg as String), NavOptionsAction(5))
        }
    }
}
