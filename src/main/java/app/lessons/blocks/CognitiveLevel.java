/*
 * Ranks lesson content in three levels, each carrying a German label, an English label and an
 * emoji. localizedName picks one of the two labels by language code. Serialization goes through
 * the Companion, which reads the lazily cached enum serializer.
 */
package app.lessons.blocks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum CognitiveLevel {
   /**
    * The constructor arguments are German label, English label and emoji, in that order.
    */
   FOUNDATION("Grundlagen", "Foundation", "📘"),
   APPLICATION("Anwendung", "Application", "📗"),
   MASTERY("Expertise", "Mastery", "📕");

   private static final EnumEntries<CognitiveLevel> ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final CognitiveLevelCompanion Companion = new CognitiveLevelCompanion();
   // The enum serializer is created once, on first use.
   private static final Lazy<KSerializer<CognitiveLevel>> cachedSerializer =
         LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> newSerializer());
   private final String germanLabel;
   private final String englishLabel;
   private final String emoji;

   private CognitiveLevel(String germanLabel, String englishLabel, String emoji) {
      this.germanLabel = germanLabel;
      this.englishLabel = englishLabel;
      this.emoji = emoji;
   }

   /** The level's name in [language] ("en" English, else German). */
   public String localizedName(String language) {
      // The match is exact and case-sensitive: localizedName("en") on APPLICATION gives
      // "Application", while "EN", "de" or null all give "Anwendung". Putting the literal first in
      // equals keeps a null argument from throwing.
      return "en".equals(language) ? englishLabel : germanLabel;
   }

   public static KSerializer<CognitiveLevel> newSerializer() {
      return createSerializer();
   }

   private static final KSerializer<CognitiveLevel> createSerializer() {
      // Levels are encoded by constant name under this serial name, so renaming a constant changes
      // the serialized form.
      return EnumsKt.createSimpleEnumSerializer("ai.zalvevan.data.lessons.CognitiveLevel", values());
   }

   public static final Lazy<KSerializer<CognitiveLevel>> cachedSerializerLazy() {
      return cachedSerializer;
   }

   public static EnumEntries<CognitiveLevel> getEntries() {
      return ENTRIES;
   }

   public final String getEmoji() {
      return this.emoji;
   }

   public final String getGermanLabel() {
      return this.germanLabel;
   }

   public final String getEnglishLabel() {
      return this.englishLabel;
   }
}
