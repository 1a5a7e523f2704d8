package Y2

import kotlin.random.Random

/** The default random source: [e] is Random.Default. */
object e_2 {
    @JvmField
    val e: Random = Random.Default
}

/** Random.nextInt(until): a number from 0 up to, not including, [until]. */
fun Random.c(until: Int): Int = nextInt(until)
