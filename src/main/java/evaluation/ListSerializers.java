/*
 * Returns the single ListDescriptor.INSTANCE as a KSerializer, with no new object per call.
 */
package evaluation;

import serialization.KSerializer;

public final class ListSerializers {
    public final KSerializer serializer() {
        return ListDescriptor.INSTANCE;
    }
}
