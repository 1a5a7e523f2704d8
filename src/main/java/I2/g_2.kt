package I2

// Minified names of the Kotlin runtime.

typealias g_2 = NoWhenBranchMatchedException

/** Unit. */
object G_2 {
    @JvmField
    val a: Unit = Unit
}
