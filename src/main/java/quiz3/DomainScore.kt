/*
 * Share of correct answers among one domain's rounds, as a whole percentage from 0 to 100.
 */
package quiz3

data class DomainScore(val domain: String, val score: Int)
