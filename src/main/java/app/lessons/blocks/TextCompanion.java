/*
 * Returns the shared singleton serializer for plain-text content blocks.
 */
package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class TextCompanion {
   public final KSerializer<ContentBlock.Text> serializer() {
      return TextSerializer.INSTANCE;
   }
}
