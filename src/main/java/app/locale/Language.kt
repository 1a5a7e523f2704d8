package app.locale

import java.util.Locale

/** The language of the app's texts: "en" for English, else "de". */
fun getLanguageCode(): String = if (Locale.getDefault().language == "en") "en" else "de"
