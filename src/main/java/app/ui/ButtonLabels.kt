package app.ui

/** Button content of the root's variant 0. */
object ButtonLabels {
    val label = TextButtonContent
}
