package I2

/** Kotlin's Pair, as the files hold it without type arguments. */
typealias l_2 = Pair<*, *>

/** Pair.first. */
val Pair<*, *>.e: Any? get() = first
