package quizdata

/** A quiz question with its options, the index of the right one and the explanation shown after an answer. */
data class QuizQuestion(
    val question: String,
    val options: List<String>,
    val correctIndex: Int,
    val explanation: String,
)
