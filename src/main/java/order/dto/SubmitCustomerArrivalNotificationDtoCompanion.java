/*
 * Supplies the arrival notification serializer by delegating to
 * SubmitCustomerArrivalNotificationDto's companion serializer().
 */
package order.dto;

import kotlinx.serialization.KSerializer;

public final class SubmitCustomerArrivalNotificationDtoCompanion {
   public final KSerializer serializer() {
      return SubmitCustomerArrivalNotificationDto.Companion.serializer();
   }
}
