package order.dto;

import wz.c_2;

public final class MessageSerializers {
   /**
    * Returns the shared OrderFeeDtoSerializer instance, the same object each call.
    */
   public final c_2 serializer() {
      return OrderFeeDtoSerializer.INSTANCE;
   }
}
