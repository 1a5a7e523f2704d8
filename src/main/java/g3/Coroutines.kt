package g3

import kotlinx.coroutines.CoroutineScope

// Minified names of kotlinx.coroutines.

typealias u_2 = CoroutineScope
