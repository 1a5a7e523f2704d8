/*
 * Returns the shared singleton serializer for quiz content blocks.
 */
package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class QuizCompanion {
   public final KSerializer<ContentBlock.Quiz> serializer() {
      return QuizSerializer.INSTANCE;
   }
}
