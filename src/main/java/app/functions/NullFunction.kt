package app.functions

/**
 * Function that always returns null.
 */
object NullFunction : () -> Any? {
    /**
     * Takes no arguments and reads no state, so every call yields null.
     */
    override fun invoke(): Any? = null
}
