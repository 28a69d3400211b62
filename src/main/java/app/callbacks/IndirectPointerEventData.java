/*
 * Wraps one packed long as a value type and packs and unpacks it with static helpers. packOffset
 * keeps a flag in bit 0, a 31-bit value above it, and two offset components as shorts in the upper
 * word. unpackY reads that value back, and unpackX rebuilds the offset. Equality and hash depend
 * only on packedValue.
 */
package app.callbacks;

public final class IndirectPointerEventData {

    public final long packedValue;

    public IndirectPointerEventData(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final IndirectPointerEventData of(long packedValue) {
        return new IndirectPointerEventData(packedValue);
    }

    // bit 0: flag, bits 1-31: value, upper 32 bits: the two offset components as 16-bit integers
    public static long packOffset(long value, long offset) {
        // Each 32-bit half of offset is read as float bits, truncated toward zero to an int and
        // narrowed to a short, so 3.7f is stored as 3. Bit 31 of value is dropped. For example,
        // value 5 gives a low word of 11 (5 << 1, then the flag bit).
        short high = (short) (int) Float.intBitsToFloat((int) (offset >> 32));
        return (value & 0x7fffffffL) << 1 | 1L
                | (long) ((short) (int) Float.intBitsToFloat((int) (offset & 0xffffffffL)) & 0xffff | high << 16) << 32;
    }

    public static final boolean isFlagged(long packedValue) {
        return (packedValue & 1L) != 0L;
    }

    /**
     * Reverses the upper-word packing: each 16-bit short is widened to a float and its raw bits
     * fill one 32-bit half, so a stored 3 returns as the bits of 3.0f.
     */
    public static final long unpackX(long packedValue) {
        int upper = (int) (packedValue >>> 32);
        long highBits = Float.floatToRawIntBits((short) (upper >>> 16));
        return Float.floatToRawIntBits((short) (upper & 0xffff)) & 0xffffffffL | highBits << 32;
    }

    /**
     * Shifts off the flag bit and masks 31 bits, so a low word of 11 yields 5.
     */
    public static final long unpackY(long packedValue) {
        return packedValue >> 1 & 0x7fffffffL;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof IndirectPointerEventData) {
            return this.packedValue == ((IndirectPointerEventData) obj).packedValue;
        }
        return false;
    }

    public final long getPackedValue() {
        return this.packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ')';
    }
}
