package app.srs

/** Where the SRS review stands. */
enum class SrsPhase {
    LOADING,
    REVIEW,
    NO_CARDS,
    FINISHED,
    ERROR,
}
