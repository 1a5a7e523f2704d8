package app.results

/** A result shown as a coloured symbol (an emoji) and its label. */
class ColorResult(val symbol: String, val label: String)
