package quiz.rounds

/** How hard a text round is to judge. */
enum class Difficulty { BEGINNER, INTERMEDIATE, EXPERT }
