package l3

import kotlinx.coroutines.CoroutineScope

// Minified name of kotlinx.coroutines' scope class.

typealias c_2 = CoroutineScope
