/*
 * A single-method contract that produces a serializer for a given class.
 */
package app.serialization;

import reflect.KClass;

import serial.KSerializer;

public interface SerializerFactory {
    KSerializer<Object> createSerializer(KClass kClass);
}
