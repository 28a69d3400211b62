package order.dto;

import kotlinx.serialization.KSerializer;

public final class EventSerializers {
   /**
    * Returns the shared DeliveryDtoSerializer instance, the same object each call.
    */
   public final c_2 serializer() {
      return DeliveryDtoSerializer.INSTANCE;
   }
}
