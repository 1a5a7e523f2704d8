package common

/** The steps of a generated hashCode: each adds a field's hash to the running value and multiplies by the factor. */
object HashUtils {
    @JvmStatic
    fun mixString(hash: Int, factor: Int, value: String): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun mixBoolean(value: Boolean, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}
