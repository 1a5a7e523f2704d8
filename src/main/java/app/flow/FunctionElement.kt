package app.flow

/** Base of the modifier elements that hold a layout function. */
abstract class FunctionElement
