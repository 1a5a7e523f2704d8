package app.text

/** Fills "%1" and "%2" in a template. */
object Templates {
    fun fill(template: String, partOne: String, partTwo: String): String =
        template.replace("%1", partOne).replace("%2", partTwo)
}
