/*
 * Decoder side of a serial format: each read call names an element by a descriptor or metadata
 * plus an index i and returns that element as the requested type. readSize reports a count for a
 * descriptor. readObject and readNested also take a read strategy and an existing object. Short,
 * byte, char and enum reads take metadata rather than a type descriptor.
 */
package app.serial2;

import app.serial.ModuleRegistry;
import app.serialization.MetadataDto;

import codec.ReadStrategy;

import meta.kinds.TypeDescriptor;

public interface ValueReader {
    ModuleRegistry getSchema();

    int readSize(TypeDescriptor descriptor);

    long readLong(TypeDescriptor descriptor, int i);

    Object readObject(TypeDescriptor descriptor, int i, ReadStrategy serializer, Object obj);

    boolean readBoolean(TypeDescriptor descriptor, int i);

    short readShort(MetadataDto metadata, int i);

    JsonHeaders readEnum(MetadataDto metadata, int i);

    void skipRecord(TypeDescriptor descriptor);

    float readFloat(TypeDescriptor descriptor, int i);

    String readString(TypeDescriptor descriptor, int i);

    byte readByte(MetadataDto metadata, int i);

    int readInt(TypeDescriptor descriptor, int i);

    char readChar(MetadataDto metadata, int i);

    double readDouble(TypeDescriptor descriptor, int i);

    Object readNested(TypeDescriptor descriptor, int i, ReadStrategy serializer, Object obj);
}
