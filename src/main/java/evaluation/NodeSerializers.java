/*
 * Returns the single NodeDescriptor.INSTANCE as a KSerializer, shared across every call.
 */
package evaluation;

import serialization.KSerializer;

public final class NodeSerializers {
    public final KSerializer serializer() {
        return NodeDescriptor.INSTANCE;
    }
}
