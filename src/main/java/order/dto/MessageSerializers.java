package order.dto;

import kotlinx.serialization.KSerializer;

public final class MessageSerializers {
   /**
    * Returns the shared OrderFeeDtoSerializer instance, the same object each call.
    */
   public final c_2 serializer() {
      return OrderFeeDtoSerializer.INSTANCE;
   }
}
