/*
 * Wraps exactly one serializer, assigned once in the constructor and final afterwards.
 */
package app.serialization;

import serial.KSerializer;

public final class SerializerHolder {
    public final KSerializer<?> serializer;

    public SerializerHolder(KSerializer<?> serializer) {
        this.serializer = serializer;
    }
}
