package quiz.rounds

/**
 * A mini game's card: its icon, texts in German and English, level, whether it is featured, and the items it plays.
 */
class RoundInfo(
    val icon: String,
    val type: RoundType,
    val level: Difficulty,
    val featured: Boolean,
    val items: List<Any?>,
    private val titleDe: String,
    private val titleEn: String,
    private val descriptionDe: String,
    private val descriptionEn: String,
) {
    fun title(lang: String): String = if (lang == "en") titleEn else titleDe

    fun description(lang: String): String = if (lang == "en") descriptionEn else descriptionDe
}
