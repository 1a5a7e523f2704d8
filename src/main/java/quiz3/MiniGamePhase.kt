package quiz3

/** A mini game shows its questions while PLAYING and its result once FINISHED. */
enum class MiniGamePhase { PLAYING, FINISHED }
