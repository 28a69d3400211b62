/*
 * Supplies the custom field value serializer as the shared OrderCustomFieldValueDtoSerializer
 * instance.
 */
package order.dto;

import kotlinx.serialization.KSerializer;

public final class OrderCustomFieldValueDtoCompanion {
   public final KSerializer serializer() {
      return OrderCustomFieldValueDtoSerializer.INSTANCE;
   }
}
