package app.standards

/** A standard looked up by its stored [id]; STANDARD is the fallback. */
enum class ArchitectureStandard(val id: String) {
    STANDARD("standard"),
}
