/*
 * A serializer that also exposes its child serializers and, by default, no type-parameter
 * serializers.
 */
package app.serialization;

import serial.KSerializer;

public interface ParametrizedSerializer<T> extends KSerializer<T> {
    KSerializer<Object>[] childSerializers();

    /**
     * The default returns the shared empty array, not null.
     */
    default KSerializer<?>[] typeParametersSerializers() {
        return DescriptorUtils.EMPTY_SERIALIZERS;
    }
}
