/*
 * Holds a fixed catalog of badges, each with an emoji and a title and description in four
 * languages. forLanguage picks one language's texts and returns them as Badge values.
 */
package app.badges

import app.learning.Badge
import app.learning.BadgeText

/** The badge catalog, with its texts in each app language. */
object Badges {
    private class Entry(val id: String, val emoji: String, val title: BadgeText, val description: BadgeText)

    private val entries = listOf(
        Entry(
            "first_lesson", "\ud83c\udf93",
            BadgeText("Erste Lektion", "First lesson", "Première leçon", "第一课"),
            BadgeText("Deine erste Lektion abgeschlossen", "Finished your first lesson", "Première leçon terminée", "完成了第一课"),
        ),
        Entry(
            "streak_7", "\ud83d\udd25",
            BadgeText("7-Tage-Serie", "7-day streak", "Série de 7 jours", "连续7天"),
            BadgeText("Sieben Tage in Folge gelernt", "Learned seven days in a row", "Sept jours d'affilée", "连续学习七天"),
        ),
        Entry(
            "quiz_perfect", "\ud83c\udfaf",
            BadgeText("Volltreffer", "Bullseye", "En plein dans le mille", "满分"),
            BadgeText("Ein Quiz ohne Fehler", "A quiz without a mistake", "Un quiz sans faute", "测验全对"),
        ),
    )

    /**
     * Builds a new list on each call, in catalog order, with all badges regardless of whether they
     * are earned.
     */
    fun forLanguage(language: String): List<Badge> =
        entries.map { Badge(it.id, it.emoji, it.title.of(language), it.description.of(language)) }

    /**
     * Only bare codes match: "en", "fr" and "zh" get their texts, while anything else, such as
     * "es" or "en-US", gets the German text.
     */
    private fun BadgeText.of(language: String): String =
        when (language) {
            "en" -> en
            "fr" -> fr
            "zh" -> zh
            else -> de
        }
}
