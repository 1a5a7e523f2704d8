package app.navigation

import androidx.navigation.NavOptionsBuilder

/** Nav options for opening a lesson: kinds 5 and 11 keep the lessons list below it. */
internal class NavOptionsAction(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("lessons")
    }
}
