/*
 * Supplies the manual-fire request serializer by delegating to ManualFireRequestDto's companion.
 */
package order.dto;

import kotlinx.serialization.KSerializer;

public final class ManualFireRequestDtoCompanion {
   public final KSerializer serializer() {
      return ManualFireRequestDto.Companion.serializer();
   }
}
