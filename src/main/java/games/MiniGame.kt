package games

/** A mini game, opened under "minigame/{id}". */
class MiniGame(val id: String)
