package app.reaction

/** How big the reaction face is drawn, and how many extras it gets. */
enum class Intensity { LOW, MEDIUM, HIGH, MAX }
