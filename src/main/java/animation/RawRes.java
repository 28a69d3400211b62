/*
 * Wraps an int resource id as a value: instances are equal exactly when their ids match, and the
 * hash is the id's own hash. toString hands the id, with a prefix and suffix, to
 * ObjectHashHelper.describe.
 */
package animation;

import util.ObjectHashHelper;

public final class RawRes {
    public final int resId;

    public RawRes(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RawRes) {
            return resId == ((RawRes) obj).resId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(resId);
    }

    @Override
    public final String toString() {
        return ObjectHashHelper.describe(resId, "RawRes(resId=", ")");
    }
}
