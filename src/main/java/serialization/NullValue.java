/*
 * Singleton NullableValue whose describe text, and therefore toString, is "null". It is serialized
 * through NullValueSerializer, named both by its annotation and by its serializer method.
 */
package serialization;

import serializers.KSerializer;
import serializers.SerializedWith;

@SerializedWith(
        with = NullValueSerializer.class
)
public final class NullValue extends NullableValue {

    public static final NullValue INSTANCE = new NullValue();

    public final boolean isNullValue() {
        return false;
    }

    public String describe() {
        return "null";
    }

    public final KSerializer serializer() {
        return NullValueSerializer.INSTANCE;
    }
}
