/*
 * Pairs a node id with a map of attribute names to new values, each tagged with pl.b_2 under its
 * own name.
 */
package norlavo;

import java.util.Map;

public final class AttributeUpdate {
    @pl.b_2("id")
    private final int id;
    @pl.b_2("attributes")
    private final Map<String, Object> attributes;

    public AttributeUpdate(int id, Map map) {
        this.id = id;
        this.attributes = map;
    }
}
