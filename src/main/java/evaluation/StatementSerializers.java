/*
 * Returns the shared StatementDescriptor.INSTANCE as a KSerializer, the same object on every call.
 */
package evaluation;

import serialization.KSerializer;

public final class StatementSerializers {
    public final KSerializer serializer() {
        return StatementDescriptor.INSTANCE;
    }
}
