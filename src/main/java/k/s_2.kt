package k

import androidx.activity.ComponentActivity

// Minified name of the activity type.

typealias s_2 = ComponentActivity
