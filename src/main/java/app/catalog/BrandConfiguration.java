/*
 * Holds a brand's settings in six final fields: two int limits, three raw lists and a
 * PushNotification. equals, hashCode and toString all cover the same six fields, so equal
 * configurations always hash alike.
 */
package app.catalog;

import java.util.ArrayList;

public final class BrandConfiguration {
    public final int advanceOrderDays;
    public final int deliveryInstructionsMaxLength;
    /**
     * Raw ArrayList fields are compared with ArrayList.equals, so two configurations differ if the
     * same elements appear in a different order.
     */
    public final ArrayList deliveryModes;
    public final ArrayList loginProviders;
    public final PushNotification pushNotifications;
    public final ArrayList timeModes;

    public BrandConfiguration(int advanceOrderDays, int deliveryInstructionsMaxLength, ArrayList deliveryModes, ArrayList loginProviders, PushNotification pushNotifications, ArrayList timeModes) {
        this.advanceOrderDays = advanceOrderDays;
        this.deliveryInstructionsMaxLength = deliveryInstructionsMaxLength;
        this.deliveryModes = deliveryModes;
        this.loginProviders = loginProviders;
        this.pushNotifications = pushNotifications;
        this.timeModes = timeModes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandConfiguration)) {
            return false;
        }
        BrandConfiguration brandConfiguration = (BrandConfiguration) obj;
        // All four object fields of this instance are dereferenced, so they must be non-null for a
        // comparison to complete.
        return this.advanceOrderDays == brandConfiguration.advanceOrderDays && this.deliveryInstructionsMaxLength == brandConfiguration.deliveryInstructionsMaxLength && this.deliveryModes.equals(brandConfiguration.deliveryModes) && this.loginProviders.equals(brandConfiguration.loginProviders) && this.pushNotifications.equals(brandConfiguration.pushNotifications) && this.timeModes.equals(brandConfiguration.timeModes);
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.advanceOrderDays);
        // Folds fields with a multiplier of 31 in declaration order. For example, advanceOrderDays
        // 1 and deliveryInstructionsMaxLength 2 give (1*31+2)*31 = 1023 before the list hashes are
        // added.
        int h = (iHashCode * 31 + Integer.hashCode(this.deliveryInstructionsMaxLength)) * 31;
        h = (h + this.deliveryModes.hashCode()) * 31;
        h = (h + this.loginProviders.hashCode()) * 31;
        return this.timeModes.hashCode() + ((this.pushNotifications.hashCode() + h) * 31);
    }

    @Override
    public final String toString() {
        return "BrandConfiguration(advanceOrderDays=" + this.advanceOrderDays + ", deliveryInstructionsMaxLength=" + this.deliveryInstructionsMaxLength + ", deliveryModes=" + this.deliveryModes + ", loginProviders=" + this.loginProviders + ", pushNotifications=" + this.pushNotifications + ", timeModes=" + this.timeModes + ")";
    }
}
