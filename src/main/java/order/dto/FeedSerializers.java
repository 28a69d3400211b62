package order.dto;

import wz.c_2;

public final class FeedSerializers {
   /**
    * Returns the shared OrderProductDtoSerializer instance, the same object each call.
    */
   public final c_2 serializer() {
      return OrderProductDtoSerializer.INSTANCE;
   }
}
