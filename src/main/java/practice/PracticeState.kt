package practice

enum class PracticeKind { PRACTICE, DECAY }

/**
 * What the competency card suggests: practise the domain [label] (score [detail]), or refresh the
 * competency after [count] days without a snapshot.
 */
open class PracticeState(val kind: PracticeKind, val label: String?, val detail: Int, val count: Int?)
