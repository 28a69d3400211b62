package order.dto;

import kotlinx.serialization.KSerializer;

public final class PushSerializers {
   /**
    * Returns the shared OrderCustomFieldValueDtoSerializer instance, the same object each call.
    */
   public final KSerializer serializer() {
      return OrderCustomFieldValueDtoSerializer.INSTANCE;
   }
}
