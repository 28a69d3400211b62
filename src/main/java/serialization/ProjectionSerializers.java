/*
 * Holder whose serializer method returns the ValueHelpers singleton.
 */
package serialization;

import serializers.KSerializer;

public final class ProjectionSerializers {

    public final KSerializer serializer() {
        return ValueHelpers.INSTANCE;
    }
}
