/*
 * Supplies the campaign DTO serializer by returning the shared CampaignDtoSerializer instance.
 */
package order.dto;

import kotlinx.serialization.KSerializer;

public final class CampaignDtoCompanion {
   public final KSerializer serializer() {
      return CampaignDtoSerializer.INSTANCE;
   }
}
