/*
 * Immutable snapshot of four network flags, with equality over all four, a hash that mixes the
 * same four fields, and a readable toString.
 */
package app.constraints;

import app.ui.ModifierUtils;

import util.ObjectHashHelper;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        return this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // The hash of isConnected is multiplied by 31, then isValidated and isMetered are folded
        // in through combineHash with factor 31. Boolean.hashCode gives 1231 for true and 1237 for
        // false, so a connected network seeds the hash with 1231 * 31 = 38161.
        int combined = ObjectHashHelper.combineHash(ObjectHashHelper.combineHash(Boolean.hashCode(this.isConnected) * 31, 31, this.isValidated), 31, this.isMetered);
        // The last flag is added without a multiplier, so only its own hash of 1231 or 1237 shifts
        // the sum.
        return Boolean.hashCode(this.isNotRoaming) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("NetworkState(isConnected=");
        stringBuilder.append(this.isConnected);
        stringBuilder.append(", isValidated=");
        stringBuilder.append(this.isValidated);
        stringBuilder.append(", isMetered=");
        stringBuilder.append(this.isMetered);
        stringBuilder.append(", isNotRoaming=");
        return ModifierUtils.appendBoolChar(stringBuilder, this.isNotRoaming, ')');
    }
}
