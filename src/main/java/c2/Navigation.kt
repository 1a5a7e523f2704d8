package c2

import androidx.navigation.NavHostController

// Minified names of Navigation.

typealias C_2 = NavHostController
