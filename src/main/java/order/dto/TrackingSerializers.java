package order.dto;

import kotlinx.serialization.KSerializer;

public final class TrackingSerializers {
   /**
    * Returns the shared TrackingDtoSerializer instance, the same object each call.
    */
   public final c_2 serializer() {
      return TrackingDtoSerializer.INSTANCE;
   }
}
