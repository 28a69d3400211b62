/*
 * Immutable record of one pointer sample: an uptime timestamp in milliseconds, a packed position
 * and an extra long. toString formats the position through GeoMath.format and leaves extra out.
 */
package app.callbacks;

import geometry.GeoMath;

public final class HistoricalChange {

    public final long uptimeMillis;
    public final long position;
    public final long extra;

    public HistoricalChange(long uptimeMillis, long position, long extra) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.extra = extra;
    }

    public final String toString() {
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + GeoMath.format(this.position) + ')';
    }
}
