/*
 * Abstract BaseValue whose toString delegates to describe, so each subclass supplies its own text.
 * It is serialized through NullableValueSerializer, named by its annotation and its companion.
 */
package serialization;

import serializers.SerializedWith;

@SerializedWith(
        with = NullableValueSerializer.class
)
public abstract class NullableValue extends BaseValue {
    public static final ProjectionKindSerializers Companion = new ProjectionKindSerializers();

    public abstract String describe();

    public abstract boolean isNullValue();

    public String toString() {
        return this.describe();
    }
}
