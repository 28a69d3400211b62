/*
 * Pairs a node id with its parent's id, which is an Integer and may be null; the constructor takes
 * parentId first.
 */
package norlavo;

public final class NodeParentRef {
    @pl.b_2("id")
    private final int id;
    @pl.b_2("parentId")
    private final Integer parentId;

    public NodeParentRef(Integer parentId, int id) {
        this.id = id;
        this.parentId = parentId;
    }
}
