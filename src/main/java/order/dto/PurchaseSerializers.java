package order.dto;

import kotlinx.serialization.KSerializer;

public final class PurchaseSerializers {
   /**
    * Returns the shared SubmitCustomerArrivalNotificationDtoSerializer instance, the same object
    * each call.
    */
   public final c_2 serializer() {
      return SubmitCustomerArrivalNotificationDtoSerializer.INSTANCE;
   }
}
