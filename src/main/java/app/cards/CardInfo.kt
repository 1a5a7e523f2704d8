package app.cards

/** A card's heading, shown in its top bar. */
class CardInfo(val title: String)
