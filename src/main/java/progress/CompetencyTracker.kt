package progress

import quiz.QuizUiState

/** The competency tracker of the mini games: per-domain scores and the competency snapshots. */
typealias CompetencyTracker = repository.CompetencyTracker

/** A question game scores no domain: the snapshot is taken with the domain scores as they stand. */
suspend fun CompetencyTracker.record(state: QuizUiState) {
    record(emptyList())
}
