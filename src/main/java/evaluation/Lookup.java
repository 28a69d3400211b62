package evaluation;

/**
 * Key lookup that resolvePath walks, one path segment at a time.
 */
public interface Lookup {
    /** Returns the value for [key], or null if not found */
    Object get(String key);
}
