package x

/** An image drawn by a painter (QuizComposables kind 9 shows one at 180 dp). */
typealias h_2 = androidx.compose.ui.graphics.painter.Painter
