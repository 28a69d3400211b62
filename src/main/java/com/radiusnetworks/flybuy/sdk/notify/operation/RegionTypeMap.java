/*
 * Switch lookup table from NotifyCampaignRegionType ordinal to case number: geofence maps to 1,
 * beacon to 2, and any other constant stays 0.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation;

import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType;

public abstract class RegionTypeMap {
    public static final int[] caseByOrdinal;

    static {
        int[] ordinals = new int[NotifyCampaignRegionType.values().length];
        // Each assignment has its own try, so a constant missing at runtime leaves only its own
        // slot at 0.
        try {
            ordinals[NotifyCampaignRegionType.geofence.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[NotifyCampaignRegionType.beacon.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        caseByOrdinal = ordinals;
    }
}
