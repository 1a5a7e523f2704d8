package app.kikompetenz.ui

/** Packs [value] into the low 32 bits of a long, without sign extension. */
fun packIntsToLong(value: Int): Long = value.toLong() and 0xffffffffL
