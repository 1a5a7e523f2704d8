/*
 * Gives the shared singleton serializer for classification content blocks on every call.
 */
package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class ClassificationCompanion {
   public final KSerializer<ContentBlock.Classification> serializer() {
      return ClassificationSerializer.INSTANCE;
   }
}
