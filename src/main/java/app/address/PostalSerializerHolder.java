/*
 * Returns the PreviewLambda singleton as a serializer; the class keeps no state.
 */
package app.address;

import kotlinx.serialization.KSerializer;

public final class PostalSerializerHolder {
   public final KSerializer serializer() {
      return PreviewLambda.INSTANCE;
   }
}
