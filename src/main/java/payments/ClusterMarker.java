package payments;

/**
 * Member-less interface that ClusterState implements as a type tag.
 */
public interface ClusterMarker {
}
