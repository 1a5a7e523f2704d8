/*
 * Returns CalloutType's enum serializer from its lazy cache, building it on first request.
 */
package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class CalloutTypeCompanion {
   public final KSerializer<CalloutType> serializer() {
      return CalloutType.cachedSerializerLazy().getValue();
   }
}
