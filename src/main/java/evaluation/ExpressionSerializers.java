/*
 * Returns the shared ExpressionDescriptor.INSTANCE as a KSerializer, the same object on every
 * call.
 */
package evaluation;

import serialization.KSerializer;

public final class ExpressionSerializers {
    public final KSerializer serializer() {
        return ExpressionDescriptor.INSTANCE;
    }
}
