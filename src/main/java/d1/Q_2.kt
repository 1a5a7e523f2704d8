package d1

/** Base of the modifier elements that hold a layout function. */
abstract class Q_2
