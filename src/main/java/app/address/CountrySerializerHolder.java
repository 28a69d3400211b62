/*
 * Returns the serializer held in AddressField's cachedSerializer, cast to KSerializer.
 */
package app.address;

import kotlinx.serialization.KSerializer;

public final class CountrySerializerHolder {
   public final KSerializer serializer() {
      return (KSerializer)AddressField.cachedSerializer.getValue();
   }
}
