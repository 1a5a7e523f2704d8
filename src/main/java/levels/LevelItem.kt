package levels

/** The heading of a result: what was played. */
class LevelItem(val title: String)
