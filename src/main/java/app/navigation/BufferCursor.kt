package app.navigation

/** A cursor over a buffer: [buffer] is the buffer, [seek] moves to a position. */
interface BufferCursor {
    fun buffer(): Buffer

    fun seek(position: Long)

    interface Buffer {
        /** Clears the buffer. */
        fun clear()
    }
}
