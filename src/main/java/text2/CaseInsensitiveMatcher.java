/*
 * Compares a candidate string against a stored value while ignoring case. The size field is stored
 * but not read here.
 */
package text2;

public final class CaseInsensitiveMatcher {
    public final float size;
    public final String value;

    public CaseInsensitiveMatcher(String value, float size) {
        this.value = value;
        this.size = size;
    }

    public final boolean matches(String candidate) {
        String value = this.value;
        // A null candidate fails both tests and yields false. Example: a stored "Bold\r" matches
        // "bold" only through the second test, while a stored "Bold" does not match "bold\r".
        if (value.equalsIgnoreCase(candidate)) {
            return true;
        }
        // Tolerates a trailing carriage return on the stored value.
        return value.endsWith("\r") && value.substring(0, value.length() - 1).equalsIgnoreCase(candidate);
    }
}
