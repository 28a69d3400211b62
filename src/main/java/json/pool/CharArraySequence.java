/*
 * Exposes a char array as a CharSequence whose length starts at the array size but can be
 * reassigned. charAt indexes the array directly, while subSequence and toString clamp their end to
 * the current length.
 */
package json.pool;

public final class CharArraySequence implements CharSequence {
    public final char[] chars;
    public int length;

    public CharArraySequence(char[] chars) {
        this.chars = chars;
        this.length = chars.length;
    }

    @Override
    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public final int length() {
        return this.length;
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        // With length 5 on an 8-char array, subSequence(2, 8) copies only indexes 2 to 4.
        return cz.v_2.r0(this.chars, startIndex, Math.min(endIndex, length()));
    }

    @Override
    public final String toString() {
        return cz.v_2.r0(this.chars, 0, Math.min(length(), length()));
    }
}
