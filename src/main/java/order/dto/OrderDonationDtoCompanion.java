/*
 * Supplies the order donation serializer as the shared OrderDonationDtoSerializer instance.
 */
package order.dto;

import kotlinx.serialization.KSerializer;

public final class OrderDonationDtoCompanion {
   public final KSerializer serializer() {
      return OrderDonationDtoSerializer.INSTANCE;
   }
}
