package ai.zalvevan

/** The app language setting: [a_2] follows the system, the others name a language tag. */
enum class LanguageSetting(val tag: String) {
    a_2("system"),
    b_2("de"),
    c_2("en");

    companion object {
        fun fromTag(tag: String?): LanguageSetting = entries.firstOrNull { it.tag == tag } ?: a_2
    }
}
