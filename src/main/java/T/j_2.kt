package T

/** The ordinal of an enum value stored unboxed as ordinal + 1; 0 stands for null. */
object j_2 {
    @JvmStatic
    fun a(value: Int): Int {
        if (value == 0) throw NullPointerException()
        return value - 1
    }
}
