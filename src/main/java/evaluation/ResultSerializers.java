/*
 * Returns the single ResultDescriptor.INSTANCE as a KSerializer, shared across every call.
 */
package evaluation;

import serialization.KSerializer;

public final class ResultSerializers {
    public final KSerializer serializer() {
        return ResultDescriptor.INSTANCE;
    }
}
