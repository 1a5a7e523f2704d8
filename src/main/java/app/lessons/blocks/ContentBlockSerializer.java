/*
 * Hands out ContentBlock's serializer from that class's lazy cache, which builds it on the first
 * call.
 */
package app.lessons.blocks;

import kotlinx.serialization.KSerializer;

public final class ContentBlockSerializer {
   public final KSerializer<ContentBlock> serializer() {
      return ContentBlock.cachedSerializerLazy().getValue();
   }
}
