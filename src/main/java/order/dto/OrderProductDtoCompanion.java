/*
 * Supplies the order product serializer as the shared OrderProductDtoSerializer instance.
 */
package order.dto;

import kotlinx.serialization.KSerializer;

public final class OrderProductDtoCompanion {
   public final KSerializer serializer() {
      return OrderProductDtoSerializer.INSTANCE;
   }
}
