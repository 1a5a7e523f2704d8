package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class QuizCompanion {
   /**
    * Returns the shared singleton, so every call gets one instance.
    */
   public final KSerializer<Quiz> serializer() {
      return QuizSerializer.INSTANCE;
   }
}
