package order.dto;

import kotlinx.serialization.KSerializer;

public final class CampaignSerializers {
   /**
    * Returns the shared CampaignDtoSerializer instance, the same object each call.
    */
   public final c_2 serializer() {
      return CampaignDtoSerializer.INSTANCE;
   }
}
