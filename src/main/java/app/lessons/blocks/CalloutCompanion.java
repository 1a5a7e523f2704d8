/*
 * Hands out the shared singleton serializer for callout content blocks.
 */
package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class CalloutCompanion {
   public final KSerializer<ContentBlock.Callout> serializer() {
      return CalloutSerializer.INSTANCE;
   }
}
