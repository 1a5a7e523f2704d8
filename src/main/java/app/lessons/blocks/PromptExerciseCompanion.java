/*
 * Returns the shared singleton serializer used for prompt-exercise content blocks.
 */
package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class PromptExerciseCompanion {
   public final KSerializer<ContentBlock.PromptExercise> serializer() {
      return PromptExerciseSerializer.INSTANCE;
   }
}
