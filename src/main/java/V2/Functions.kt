package V2

// Minified names of the Kotlin function types.

typealias a = Function0<Any?>

typealias c_2 = Function1<Any?, Any?>

typealias e_2 = Function2<Any?, Any?, Any?>

/** A four-argument function whose body is [c] (composable destination content, compiled). */
interface g_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = c(p1, p2, p3, p4)
}
