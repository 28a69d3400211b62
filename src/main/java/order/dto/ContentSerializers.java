package order.dto;

import kotlinx.serialization.KSerializer;

public final class ContentSerializers {
   /**
    * Returns the shared OrderDonationDtoSerializer instance, the same object each call.
    */
   public final c_2 serializer() {
      return OrderDonationDtoSerializer.INSTANCE;
   }
}
