/*
 * Reads a collection from a decoder by creating a builder, feeding it elements at indices the
 * reader supplies, then turning the builder into the result. Subclasses supply the builder
 * lifecycle and the per-element reading. decode calls these in a fixed order: builder, sizeOf,
 * beginStructure, the element loop, skipRecord, then build.
 */
package app.serialization;

import app.serial2.Decoder;
import app.serial2.ValueReader;

import java.util.Iterator;

import serial.KSerializer;

public abstract class CollectionDeserializer<T> implements KSerializer<T> {
    public abstract Object builder();
    public abstract int sizeOf(Object collection);
    public abstract Iterator<Object> iterator(Object obj);
    public abstract int size(Object obj);
    public abstract void readElement(ValueReader valueReader, int index, Object obj);
    public abstract Object toBuilder(Object obj);
    public abstract Object build(Object builder);

    @Override
    public T deserialize(Decoder decoder) {
        return decode(decoder);
    }

    public final T decode(Decoder decoder) {
        Object builder = builder();
        // Offset added to each index that is read, so new elements land after whatever the fresh
        // builder already holds. For example, size 2 and a read index of 0 give slot 2.
        int size = sizeOf(builder);
        ValueReader reader = decoder.beginStructure(getDescriptor());
        while (true) {
            // The loop ends only when the reader returns -1. Any other value is treated as an
            // element index.
            int i = reader.readSize(getDescriptor());
            if (i == -1) {
                break;
            }
            readElement(reader, i + size, builder);
        }
        // The structure is closed after all elements are consumed and before the builder is
        // converted.
        reader.skipRecord(getDescriptor());
        // This cast is unchecked, so build must return an object compatible with T.
        T result = (T) build(builder);
        return result;
    }
}
