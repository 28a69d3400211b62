/*
 * Immutable record of one click's x and y position and its timestamp, with equality, hashing and
 * text form all built from those three fields.
 */
package app.coroutines;

import app.dispatch.TextHelpers;
import util.ObjectHashHelper;

/**
 * A single click with its position and timestamp.
 */
public final class ClickInfo {
    public final float clickX;
    public final float clickY;
    public final long timestamp;

    public ClickInfo(float clickX, float clickY, long timestamp) {
        this.clickX = clickX;
        this.clickY = clickY;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClickInfo)) return false;
        ClickInfo c = (ClickInfo) other;
        // Float.compare rather than == treats NaN as equal to NaN and keeps 0.0f and -0.0f apart,
        // which matches how Float.hashCode treats clickX.
        return Float.compare(this.clickX, c.clickX) == 0 &&
               Float.compare(this.clickY, c.clickY) == 0 &&
               this.timestamp == c.timestamp;
    }

    @Override
    public final int hashCode() {
        // Each earlier field is scaled by 31 before the next is mixed in, and timestamp is added
        // last with no further multiply.
        int result = Float.hashCode(clickX) * 31;
        result = ObjectHashHelper.hashFloat(clickY, result, 31);
        return Long.hashCode(timestamp) + result;
    }

    @Override
    public final String toString() {
        return TextHelpers.appendLongAndChar(new StringBuilder("ClickInfo(x=").append(clickX).append(", y=")
                .append(clickY).append(", timestamp="), timestamp, ')');
    }
}
