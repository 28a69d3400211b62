package order.dto;

import kotlinx.serialization.KSerializer;

public final class ContentSerializers {
   /**
    * Returns the shared OrderDonationDtoSerializer instance, the same object each call.
    */
   public final KSerializer serializer() {
      return OrderDonationDtoSerializer.INSTANCE;
   }
}
