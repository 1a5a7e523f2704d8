package skills

/** The skills the app trains, as the skills card lists them: German by default, English for "en". */
class SkillLists {
    fun defaultItems(): List<String> = listOf(
        "Prompts klar und mit Kontext formulieren",
        "KI-Antworten prüfen und Quellen hinterfragen",
        "Risiken und Grenzen von KI erkennen",
        "Daten und Privatsphäre schützen",
        "KI verantwortungsvoll im Alltag und Beruf einsetzen",
    )

    fun englishItems(): List<String> = listOf(
        "Write clear prompts with context",
        "Check AI answers and question sources",
        "Recognise the risks and limits of AI",
        "Protect data and privacy",
        "Use AI responsibly in everyday life and at work",
    )
}
