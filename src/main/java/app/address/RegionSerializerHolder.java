/*
 * Returns the serializer held in RegionHolder's cachedSerializer, cast to KSerializer.
 */
package app.address;

import kotlinx.serialization.KSerializer;

public final class RegionSerializerHolder {
   public final KSerializer serializer() {
      return (KSerializer)RegionHolder.cachedSerializer.getValue();
   }
}
