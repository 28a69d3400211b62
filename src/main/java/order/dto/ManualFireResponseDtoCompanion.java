/*
 * Supplies the manual-fire response serializer as the shared ManualFireResponseDtoSerializer
 * instance.
 */
package order.dto;

import kotlinx.serialization.KSerializer;

public final class ManualFireResponseDtoCompanion {
   public final KSerializer serializer() {
      return ManualFireResponseDtoSerializer.INSTANCE;
   }
}
