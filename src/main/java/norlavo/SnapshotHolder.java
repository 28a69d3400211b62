/*
 * Gives each SnapshotHolder a DelegatingLogger owner; every holder shares one static ol.n.
 */
package norlavo;

public final class SnapshotHolder {
    public static final ol.n sharedJson = new ol.n();
    public final DelegatingLogger owner;

    public SnapshotHolder(DelegatingLogger delegatingLogger) {
        this.owner = delegatingLogger;
    }
}
