/*
 * Returns the shared SerializerHolder.INSTANCE as its KSerializer on every call.
 */
package app.model2;

import serializers.KSerializer;

public final class Serializers {
    public final KSerializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
