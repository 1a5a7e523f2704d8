/*
 * Returns the shared singleton serializer for heading content blocks.
 */
package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class HeadingCompanion {
   public final KSerializer<ContentBlock.Heading> serializer() {
      return HeadingSerializer.INSTANCE;
   }
}
