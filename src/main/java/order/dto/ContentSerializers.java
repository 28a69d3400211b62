package order.dto;

import wz.c_2;

public final class ContentSerializers {
   /**
    * Returns the shared OrderDonationDtoSerializer instance, the same object each call.
    */
   public final c_2 serializer() {
      return OrderDonationDtoSerializer.INSTANCE;
   }
}
