package errors

/** What failed, with the message the screens show for it. */
enum class ErrorCategory(val message: String) {
    QUIZ_LOAD("Das Quiz konnte nicht geladen werden."),
}
