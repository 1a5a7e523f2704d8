package catalog

import model.Challenges

/** The catalog of challenges (the mini games). */
typealias Catalog = Challenges

/** [Challenges.all] under the name the list content reads. */
val Challenges.items get() = all
