/*
 * Immutable pair of a b_2 clustering item and a visibility flag, both set once in the constructor.
 */
package payments;

import com.google.maps.android.compose.clustering.b_2;

public final class ClusterState implements ClusterMarker {
    public final b_2 clusterItem;
    public final boolean visible;

    public ClusterState(b_2 item, boolean visible) {
        this.clusterItem = item;
        this.visible = visible;
    }
}
