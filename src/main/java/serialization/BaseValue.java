/*
 * Abstract root serialized through NameSelector, with a companion that exposes that serializer.
 */
package serialization;

import serializers.SerializedWith;

@SerializedWith(
        with = NameSelector.class
)
public abstract class BaseValue {
    public static final ValueSerializers Companion = new ValueSerializers();
}
