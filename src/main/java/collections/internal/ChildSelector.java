package collections.internal;

// Supplies the children of a node
public interface ChildSelector {
    /**
     * Raw Iterable, so callers cast each child themselves.
     */
    Iterable selectChildren(Object node);
}
