package quiz.domains

/** A workplace situation to judge as risky or not, with its explanation, in German and English. */
class Statement(
    val id: String,
    val textDe: String,
    val textEn: String,
    val explanationDe: String,
    val explanationEn: String,
)

/** How well the learner knows a domain: [level] from 0.0 (weak) to 1.0 (strong). */
class DomainStats(val level: Double)

/** The learner's standing per competency domain: read before a quiz, recorded after it. */
interface DomainCatalog {
    fun stats(id: String): DomainStats

    /** Stores the domain scores (0 to 100) of a finished quiz as a competency snapshot; returns its KI index. */
    suspend fun record(scores: List<quiz3.DomainScore>): Int
}
