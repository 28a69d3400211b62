/*
 * Supplies the delivery DTO serializer by delegating to DeliveryDto's companion serializer().
 */
package order.dto;

import kotlinx.serialization.KSerializer;

public final class DeliveryDtoCompanion {
   public final KSerializer serializer() {
      return DeliveryDto.Companion.serializer();
   }
}
