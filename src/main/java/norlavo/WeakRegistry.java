/*
 * Holds a WeakHashMap cache whose keys are weakly held, so an entry can disappear once its key is
 * otherwise unreachable.
 */
package norlavo;

import java.util.WeakHashMap;

public final class WeakRegistry {
    public final WeakHashMap cache;

    public WeakRegistry() {
        this.cache = new WeakHashMap();
    }
}
