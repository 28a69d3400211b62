/*
 * Wraps one feature-flag value in a state object whose equality, hash code and string form all
 * come from that single wrapped value.
 */
package com.bugsnag.android

/**
 * Expose the current feature flags
 */
class FeatureFlagState(val featureFlags: j1) :
    i_2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureFlagState) return false

        if (featureFlags != other.featureFlags) return false

        return true
    }

    override fun hashCode(): Int {
        return featureFlags.hashCode()
    }

    override fun toString(): String {
        return "FeatureFlagState(featureFlags=$featureFlags)"
    }

}
