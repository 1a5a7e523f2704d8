package quiz2

/** The screens' name for the merged zero-argument actions (kind 7 asks for the permission to post notifications). */
typealias QuizActions = DispatchingThunk
