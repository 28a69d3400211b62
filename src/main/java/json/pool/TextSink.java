/*
 * Output target that accepts single characters, two kinds of strings and long values.
 */
package json.pool;

public interface TextSink {
    void writeChar(char ch);

    void writeRawString(String text);

    void writeString(String text);

    void writeLong(long value);
}
