/*
 * Lists the five kinds of callout and exposes their kotlinx enum serializer. serializer() goes
 * through the Companion, which reads the serializer from the lazily built cache field.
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
public enum CalloutType {
   TIP,
   WARNING,
   EXAMPLE,
   DEFINITION,
   LAW;

   private static final EnumEntries<CalloutType> ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final CalloutTypeCompanion Companion = new CalloutTypeCompanion();
   // The enum serializer is created once, on first use.
   private static final Lazy<KSerializer<CalloutType>> cachedSerializer =
         LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> newSerializer());

   /**
    * This is the initializer the lazy cache runs. In PUBLICATION mode, racing first calls may each
    * run it, but only one result is kept and returned afterwards.
    */
   public static KSerializer<CalloutType> newSerializer() {
      return createSerializer();
   }

   private static final KSerializer<CalloutType> createSerializer() {
      // Constants are encoded by their names under this serial name, so renaming one changes the
      // serialized form.
      return EnumsKt.createSimpleEnumSerializer("ai.zalvevan.data.lessons.CalloutType", values());
   }

   /** The serializer, for Kotlin callers, which don't see the Java Companion field as a companion. */
   public static KSerializer<CalloutType> serializer() {
      return Companion.serializer();
   }

   public static final Lazy<KSerializer<CalloutType>> cachedSerializerLazy() {
      return cachedSerializer;
   }

   /**
    * Returns the entries list built once from values(), in declaration order.
    */
   public static EnumEntries<CalloutType> getEntries() {
      return ENTRIES;
   }
}
