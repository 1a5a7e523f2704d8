package app.error

/** What failed, for the screen's error text. */
enum class ErrorKind {
    SRS_LOAD,
    SRS_SAVE,
}
