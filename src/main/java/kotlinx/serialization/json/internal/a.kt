package kotlinx.serialization.json.internal

import androidx.compose.runtime.Composer

/** Helpers that compiled composables share: the node's composite key hash. */
object a {
    /** Remembers [hash] and sets [value] on the current node through [setter]. */
    @JvmStatic
    fun <T> l(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
