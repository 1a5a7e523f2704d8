package screens

/** Scaffold bodies of the lesson screens: 7 a page's blocks, a card each; 8 the lessons of the catalog. */
typealias BodyLambda = app.navigation.QuizComposables
