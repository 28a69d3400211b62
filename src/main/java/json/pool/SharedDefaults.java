/*
 * Holds a single shared instance of a class with no other members.
 */
package json.pool;

public final class SharedDefaults {
    public static final SharedDefaults instance = new SharedDefaults();
}
