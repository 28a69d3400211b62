package order.dto;

import kotlinx.serialization.KSerializer;

public final class SessionSerializers {
   /**
    * Returns the shared ManualFireRequestDtoSerializer instance, the same object each call.
    */
   public final c_2 serializer() {
      return ManualFireRequestDtoSerializer.INSTANCE;
   }
}
