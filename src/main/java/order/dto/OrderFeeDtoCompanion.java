/*
 * Supplies the order fee serializer as the shared OrderFeeDtoSerializer instance.
 */
package order.dto;

import kotlinx.serialization.KSerializer;

public final class OrderFeeDtoCompanion {
   public final KSerializer serializer() {
      return OrderFeeDtoSerializer.INSTANCE;
   }
}
