/*
 * Supplies the order choice serializer as the shared OrderChoiceDtoSerializer instance.
 */
package order.dto;

import kotlinx.serialization.KSerializer;

public final class OrderChoiceDtoCompanion {
   public final KSerializer serializer() {
      return OrderChoiceDtoSerializer.INSTANCE;
   }
}
