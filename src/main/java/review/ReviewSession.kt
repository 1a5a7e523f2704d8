package review

/** The SRS review session: the due cards and how many of them are reviewed. */
typealias ReviewSession = app.srs.SrsUiState
