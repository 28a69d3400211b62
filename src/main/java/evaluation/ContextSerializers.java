/*
 * Returns the shared ContextDescriptor.INSTANCE as a KSerializer, the same object on every call.
 */
package evaluation;

import serialization.KSerializer;

public final class ContextSerializers {
    public final KSerializer serializer() {
        return ContextDescriptor.INSTANCE;
    }
}
