package c2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Minified names of Navigation.

typealias C_2 = NavHostController

typealias G_2 = NavOptionsBuilder

typealias K_2 = PopUpToBuilder

/** popUpTo(route) configured by [block]. */
fun NavOptionsBuilder.a(block: (PopUpToBuilder) -> Unit, route: String) = popUpTo(route, block)
