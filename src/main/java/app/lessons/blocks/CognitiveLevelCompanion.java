/*
 * Returns CognitiveLevel's enum serializer from its lazy cache, created on the first request.
 */
package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class CognitiveLevelCompanion {
   public final KSerializer<CognitiveLevel> serializer() {
      return CognitiveLevel.cachedSerializerLazy().getValue();
   }
}
