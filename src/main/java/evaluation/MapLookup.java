/*
 * Adapts a Map to Lookup by delegating to Map.get, so a missing key and a null value both read as
 * null.
 */
package evaluation;

import java.util.Map;

public final class MapLookup implements Lookup {
    public final Map map;

    public MapLookup(Map map) {
        this.map = map;
    }

    @Override
    public final Object get(String key) {
        return this.map.get(key);
    }
}
