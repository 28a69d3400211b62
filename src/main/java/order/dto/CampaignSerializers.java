package order.dto;

import wz.c_2;

public final class CampaignSerializers {
   /**
    * Returns the shared CampaignDtoSerializer instance, the same object each call.
    */
   public final c_2 serializer() {
      return CampaignDtoSerializer.INSTANCE;
   }
}
