package app.learning

/** An answer option of a question, by its index among the options. */
class AnswerChoice(val index: Int?)
