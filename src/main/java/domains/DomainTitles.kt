package domains

import competency.CompetencyDomains

/** The competency domains' titles. */
object DomainTitles {
    /** The German titles, one a domain, in the order of the snapshots' per-domain scores. */
    val deTitles: List<String>
        get() = CompetencyDomains.all
}
