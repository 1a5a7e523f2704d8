package y2

/** A cursor over a buffer: [b] is the buffer, [l] moves to a position. */
interface i_2 {
    fun b(): Buffer

    fun l(position: Long)

    interface Buffer {
        /** Clears the buffer. */
        fun k()
    }
}
