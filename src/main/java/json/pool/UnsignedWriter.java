/*
 * Writes byte, short, int and long values as unsigned decimal text. Each value becomes a string
 * first, which goes to writeUnsigned when the flag is set and to writeSigned when it is not. The
 * digits come out the same either way.
 */
package json.pool;

public final class UnsignedWriter extends BaseWriter {
    public final boolean unsigned;

    public UnsignedWriter(TextSink textSink, boolean unsigned) {
        super(textSink);
        this.unsigned = unsigned;
    }

    @Override
    public final void writeByte(byte b) {
        if (this.unsigned) {
            // Masking with 255 turns byte -1 into 255, so the text always lies between 0 and 255.
            writeUnsigned(String.valueOf(((int) b) & 255));
        } else {
            writeSigned(String.valueOf(((int) b) & 255));
        }
    }

    @Override
    public final void writeInt(int i) {
        // Negative ints wrap around, so -1 is written as 4294967295.
        String unsignedString = Integer.toUnsignedString(i);
        if (this.unsigned) {
            writeUnsigned(unsignedString);
        } else {
            writeSigned(unsignedString);
        }
    }

    @Override
    public final void writeLong(long value) {
        // -1L becomes 18446744073709551615.
        String unsignedString = Long.toUnsignedString(value);
        if (this.unsigned) {
            writeUnsigned(unsignedString);
        } else {
            writeSigned(unsignedString);
        }
    }

    @Override
    public final void writeShort(short s) {
        if (this.unsigned) {
            // Masking with 65535 turns short -1 into 65535.
            writeUnsigned(String.valueOf(((int) s) & 65535));
        } else {
            writeSigned(String.valueOf(((int) s) & 65535));
        }
    }
}
