/*
 * Single-method interface that encodes a range of a char buffer and returns an int.
 */
package json.pool;

public interface CharEncoder {
    int encodeChars(char[] buffer, int offset, int length);
}
