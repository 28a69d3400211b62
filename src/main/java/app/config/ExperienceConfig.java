/*
 * Value object for an experience setup whose only varying fields are deviceType and channel;
 * equality, hash and text treat every other setting as a fixed default.
 */
package app.config;

import app.experience.DYDeviceType;
import app.experience.DYPlatform;
import app.experience.DYRegion;

public final class ExperienceConfig {
    public DYDeviceType deviceType;
    public DYPlatform channel;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            matched: {
                if (other instanceof ExperienceConfig) {
                    ExperienceConfig that = (ExperienceConfig) other;
                    DYRegion dataCenter = DYRegion.US;
                    // Enums are compared by reference, so two configs are equal exactly when both
                    // fields hold the same constants or are both null.
                    if (this.deviceType == that.deviceType && this.channel == that.channel) {
                        Boolean implicitPageview = Boolean.TRUE;
                        if (implicitPageview.equals(implicitPageview)) {
                            break matched;
                        }
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hash = DYRegion.US.hashCode() * 961;
        DYDeviceType type = this.deviceType;
        // A null deviceType adds 0 to the hash, matching equals, which treats two null deviceTypes
        // as equal.
        hash = (hash + (type == null ? 0 : type.hashCode())) * 961;
        // 96646644 is the hash of the default locale "en_US"
        hash = ((this.channel.hashCode() + hash) * 961 + 96646644) * 31;
        return (Boolean.TRUE.hashCode() + hash) * 961;
    }

    @Override
    public final String toString() {
        // Fixed settings are printed as constants, so two configs differ in this text only by
        // deviceType and channel.
        return "ExperienceConfig(dataCenter=" + DYRegion.US + ", sharedDevice=null, deviceType=" + this.deviceType
                + ", deviceId=null, channel=" + this.channel + ", ip=null, defaultLocale=en_US, isImplicitPageview=" + Boolean.TRUE
                + ", isImplicitImpressionMode=null, customUrl=null)";
    }
}
