/*
 * Returns the shared singleton serializer used for knowledge-check content blocks.
 */
package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class KnowledgeCheckCompanion {
   public final KSerializer<ContentBlock.KnowledgeCheck> serializer() {
      return KnowledgeCheckSerializer.INSTANCE;
   }
}
