/*
 * Companion holder whose serializer method returns NullableValueSerializer.INSTANCE.
 */
package serialization;

import serializers.KSerializer;

public final class ProjectionKindSerializers {

    public final KSerializer serializer() {
        return NullableValueSerializer.INSTANCE;
    }
}
