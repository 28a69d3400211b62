package order.dto;

import wz.c_2;

public final class TrackingSerializers {
   /**
    * Returns the shared TrackingDtoSerializer instance, the same object each call.
    */
   public final c_2 serializer() {
      return TrackingDtoSerializer.INSTANCE;
   }
}
