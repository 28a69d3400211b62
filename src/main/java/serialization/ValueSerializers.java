/*
 * Companion of BaseValue; its serializer method returns the NameSelector singleton.
 */
package serialization;

import serializers.KSerializer;

public final class ValueSerializers {

    public final KSerializer serializer() {
        return NameSelector.INSTANCE;
    }
}
