/*
 * Returns the DeliveryAddress singleton, which is the serializer reached through
 * AddressModel.Companion.
 */
package app.address;

import kotlinx.serialization.KSerializer;

public final class AddressSerializerHolder {
   public final KSerializer serializer() {
      return DeliveryAddress.INSTANCE;
   }
}
