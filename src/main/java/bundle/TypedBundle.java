/*
 * Stores three lists of key/value pairs, one each for int, float and String values, in public
 * arrays that callers read directly. For each type, slot i of the type array holds a key and slot
 * i of the value array holds its value. The count field tells how many slots are in use, and any
 * slots past it are spare capacity.
 */
package bundle;

import java.util.Arrays;

public final class TypedBundle {
    /**
     * In add, mTypeInt and mValueInt are grown by the same rule, so that index i in both arrays
     * names one pair.
     */
    public int[] mTypeInt;
    public int[] mValueInt;
    public int mCountInt;

    public int[] mTypeFloat;
    public float[] mValueFloat;
    public int mCountFloat;

    public int[] mTypeString;
    public String[] mValueString;
    public int mCountString;

    // Each method appends a key/value pair, doubling both arrays when they are full.
    public final void add(final int key, final float value) {
        // The arrays grow only when the count has reached the capacity. For example, with capacity
        // 4 and count 4, both arrays become length 8 and the new pair is stored at index 4.
        if (this.mCountFloat >= this.mTypeFloat.length) {
            final int[] keys = this.mTypeFloat;
            this.mTypeFloat = Arrays.copyOf(keys, keys.length * 2);
            final float[] values = this.mValueFloat;
            this.mValueFloat = Arrays.copyOf(values, values.length * 2);
        }
        final int[] keys2 = this.mTypeFloat;
        final int count = this.mCountFloat;
        keys2[count] = key;
        // The post-increment stores the value at the same index used for the key, then moves the
        // count forward.
        this.mValueFloat[this.mCountFloat++] = value;
    }

    public final void add(final int key, final int value) {
        if (this.mCountInt >= this.mTypeInt.length) {
            final int[] keys = this.mTypeInt;
            this.mTypeInt = Arrays.copyOf(keys, keys.length * 2);
            final int[] values = this.mValueInt;
            this.mValueInt = Arrays.copyOf(values, values.length * 2);
        }
        final int[] keys2 = this.mTypeInt;
        final int count = this.mCountInt;
        keys2[count] = key;
        this.mValueInt[this.mCountInt++] = value;
    }

    public final void add(final int key, final String s) {
        if (this.mCountString >= this.mTypeString.length) {
            final int[] keys = this.mTypeString;
            this.mTypeString = Arrays.copyOf(keys, keys.length * 2);
            final String[] values = this.mValueString;
            this.mValueString = Arrays.copyOf(values, values.length * 2);
        }
        final int[] keys2 = this.mTypeString;
        final int count = this.mCountString;
        keys2[count] = key;
        this.mValueString[this.mCountString++] = s;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Only the three counts are printed, not the stored keys or values.
        sb.append("TypedBundle{mCountInt=");
        sb.append(this.mCountInt);
        sb.append(", mCountFloat=");
        sb.append(this.mCountFloat);
        sb.append(", mCountString=");
        sb.append(this.mCountString);
        sb.append(", mCountBoolean=");
        sb.append(0);
        sb.append('}');
        return sb.toString();
    }
}
