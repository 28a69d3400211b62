/*
 * Tracks a burst of clicks on one target. It keeps the first click's time and position, a mutable
 * last-click time and count, and the list of recorded clicks. Equality, hashing and text form
 * cover every field, including the mutable ones.
 */
package app.coroutines;

import app.dispatch.TextHelpers;
import util.ObjectHashHelper;

import java.util.ArrayList;

/**
 * Represents a session of rapid clicking
 */
public final class RageClickSession {
    public final long firstClickTime;
    /**
     * lastClickTime and clickCount are mutable and both feed equals and hashCode, so a session's
     * hash changes as it is updated. It must not be changed while held as a map key or in a hash
     * set.
     */
    public long lastClickTime;
    public int clickCount;
    public final float firstClickX;
    public final float firstClickY;
    public final TargetInfo targetInfo;
    /**
     * This raw list is stored as passed, not copied, and is compared by ArrayList.equals, so
     * element order matters.
     */
    public final ArrayList clicks;

    public RageClickSession(long firstClickTime, long lastClickTime, float firstClickX, float firstClickY,
                     TargetInfo targetInfo, ArrayList clicks) {
        this.firstClickTime = firstClickTime;
        this.lastClickTime = lastClickTime;
        // The count always starts at 1 for the first click, whatever the clicks list already
        // holds.
        this.clickCount = 1;
        this.firstClickX = firstClickX;
        this.firstClickY = firstClickY;
        this.targetInfo = targetInfo;
        this.clicks = clicks;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RageClickSession)) return false;
        RageClickSession s = (RageClickSession) other;
        return this.firstClickTime == s.firstClickTime &&
               this.lastClickTime == s.lastClickTime &&
               this.clickCount == s.clickCount &&
               Float.compare(this.firstClickX, s.firstClickX) == 0 &&
               Float.compare(this.firstClickY, s.firstClickY) == 0 &&
               this.targetInfo.equals(s.targetInfo) &&
               this.clicks.equals(s.clicks);
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with multiplier 31 through the helpers. The
        // final step adds the list's hash with no further multiply.
        int result = ObjectHashHelper.hashLong(Long.hashCode(firstClickTime) * 31, 31, lastClickTime);
        result = TextHelpers.hashInt(clickCount, result, 31);
        result = ObjectHashHelper.hashFloat(firstClickX, result, 31);
        result = ObjectHashHelper.hashFloat(firstClickY, result, 31);
        result = (targetInfo.hashCode() + result) * 31;
        return clicks.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RageClickSession(firstClickTime=" + firstClickTime + ", lastClickTime=" + lastClickTime +
               ", clickCount=" + clickCount + ", firstClickX=" + firstClickX + ", firstClickY=" + firstClickY +
               ", targetInfo=" + targetInfo + ", clicks=" + clicks + ")";
    }
}
