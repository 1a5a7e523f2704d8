package practice

enum class PracticeKind { PRACTICE, DECAY }

/**
 * What the competency card suggests: practise the [domain] (its [score]), or refresh the
 * competency after [daysSinceSnapshot] days without a snapshot.
 */
open class PracticeState(val kind: PracticeKind, val domain: String?, val score: Int, val daysSinceSnapshot: Int?)
