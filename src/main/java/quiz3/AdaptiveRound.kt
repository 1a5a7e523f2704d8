/*
 * One round: a statement, its domain, and whether it came from the risk pool.
 */
package quiz3

import quiz.domains.Statement

data class AdaptiveRound(val statement: Statement, val domain: String, val isRisk: Boolean)
