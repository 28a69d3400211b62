/*
 * Returns the shared ScopeDescriptor.INSTANCE as a KSerializer, the same object on every call.
 */
package evaluation;

import serialization.KSerializer;

public final class ScopeSerializers {
    public final KSerializer serializer() {
        return ScopeDescriptor.INSTANCE;
    }
}
