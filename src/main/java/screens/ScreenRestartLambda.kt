package screens

/** How a screen or card is composed again: 5 WorkerUtils.PageScreen, 6 WorkerUtils.ModeCard. */
typealias ScreenRestartLambda = app.navigation.ComposableCases
