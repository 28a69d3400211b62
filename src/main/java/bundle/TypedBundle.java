package bundle;

import java.util.Arrays;

/**
 * Three parallel key/value stores for int, float and String. Each count is both the number of
 * filled slots and the next write index.
 */
public final class TypedBundle {
    public int[] a;
    public int[] b;
    public int mCountInt;

    public int[] d;
    public float[] e;
    public int mCountFloat;

    public int[] g;
    public String[] h;
    public int mCountString;

    // Each method appends a key/value pair, doubling both arrays when they are full.
    public final void a(final int key, final float value) {
        // Keys and values grow together so both arrays always keep the same length. Example:
        // capacity 4, the fifth add doubles both arrays to 8.
        if (this.mCountFloat >= this.d.length) {
            // Precondition: both arrays are non-null and non-empty before the first add, since
            // doubling a zero length leaves zero.
            final int[] keys = this.d;
            this.d = Arrays.copyOf(keys, keys.length * 2);
            final float[] values = this.e;
            this.e = Arrays.copyOf(values, values.length * 2);
        }
        final int[] keys2 = this.d;
        final int count = this.mCountFloat;
        keys2[count] = key;
        this.e[this.mCountFloat++] = value;
    }

    public final void b(final int key, final int value) {
        if (this.mCountInt >= this.a.length) {
            final int[] keys = this.a;
            this.a = Arrays.copyOf(keys, keys.length * 2);
            final int[] values = this.b;
            this.b = Arrays.copyOf(values, values.length * 2);
        }
        final int[] keys2 = this.a;
        final int count = this.mCountInt;
        keys2[count] = key;
        this.b[this.mCountInt++] = value;
    }

    public final void c(final int key, final String s) {
        if (this.mCountString >= this.g.length) {
            final int[] keys = this.g;
            this.g = Arrays.copyOf(keys, keys.length * 2);
            final String[] values = this.h;
            this.h = Arrays.copyOf(values, values.length * 2);
        }
        final int[] keys2 = this.g;
        final int count = this.mCountString;
        keys2[count] = key;
        this.h[this.mCountString++] = s;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("TypedBundle{mCountInt=");
        sb.append(this.mCountInt);
        sb.append(", mCountFloat=");
        sb.append(this.mCountFloat);
        sb.append(", mCountString=");
        sb.append(this.mCountString);
        // Always printed as 0, because this bundle has no boolean store.
        sb.append(", mCountBoolean=");
        sb.append(0);
        sb.append('}');
        return sb.toString();
    }
}
