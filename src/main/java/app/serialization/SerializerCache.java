/*
 * Holds a raw concurrent map for caching. Its keys and values are untyped, so callers must cast on
 * read.
 */
package app.serialization;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
