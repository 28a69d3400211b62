/*
 * Exposes a zero default flags value; the map built in the static block is discarded.
 */
package app.util.flags;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Flags {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new ConcurrentHashMap<>();
    }
}
