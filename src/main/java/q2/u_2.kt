package q2

import app.locale.getLanguageCode

/** The app's language: [N] is "en" or "de". */
object u_2 {
    @JvmStatic
    fun N(): String = getLanguageCode()
}
