/*
 * Returns the shared singleton serializer for whole Lesson objects.
 */
package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class LessonCompanion {
   public final KSerializer<Lesson> serializer() {
      return LessonSerializer.INSTANCE;
   }
}
