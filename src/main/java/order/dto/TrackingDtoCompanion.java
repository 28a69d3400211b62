/*
 * Supplies the tracking DTO serializer as the shared TrackingDtoSerializer instance.
 */
package order.dto;

import kotlinx.serialization.KSerializer;

public final class TrackingDtoCompanion {
   public final KSerializer serializer() {
      return TrackingDtoSerializer.INSTANCE;
   }
}
