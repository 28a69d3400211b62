/*
 * Encoder side matching the reader: each write call names an element by a descriptor or metadata
 * plus an index i and passes its value. writeInt alone takes the value first and the descriptor
 * last, so argument order differs between methods. writeObject and writeNestedObject pass a write
 * strategy with the object, and openNested returns an inline encoder for one element.
 */
package app.serial2;

import app.serialization.MetadataDto;

import codec.WriteStrategy;

import meta.kinds.TypeDescriptor;

public interface ValueWriter {
    boolean isWritable(TypeDescriptor descriptor);

    InlineEncoder openNested(MetadataDto metadata, int i);
    void writeInt(int value, int i, TypeDescriptor descriptor);
    void writeLong(TypeDescriptor descriptor, int i, long j);
    void writeBoolean(TypeDescriptor descriptor, int i, boolean z);
    void writeString(TypeDescriptor descriptor, int i, String str);
    void writeShort(MetadataDto metadata, int i, short s);
    void endRecord(TypeDescriptor descriptor);
    void writeObject(TypeDescriptor descriptor, int i, WriteStrategy serializer, Object obj);
    void writeFloat(TypeDescriptor descriptor, int i, float f);
    void writeChar(MetadataDto metadata, int i, char c);
    void writeNestedObject(TypeDescriptor descriptor, int i, WriteStrategy serializer, Object obj);
    void writeDouble(TypeDescriptor descriptor, int i, double d);
    void writeByte(MetadataDto metadata, int i, byte b);
}
