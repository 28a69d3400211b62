/*
 * Returns the shared ValueDescriptor.INSTANCE as a KSerializer, the same object on every call.
 */
package evaluation;

import serialization.KSerializer;

public final class ValueSerializers {
    public final KSerializer serializer() {
        return ValueDescriptor.INSTANCE;
    }
}
