/*
 * Holder whose serializer method returns the TypeSerializer singleton.
 */
package serialization;

import serializers.KSerializer;

public final class TypeSerializers {

    public final KSerializer serializer() {
        return TypeSerializer.INSTANCE;
    }
}
