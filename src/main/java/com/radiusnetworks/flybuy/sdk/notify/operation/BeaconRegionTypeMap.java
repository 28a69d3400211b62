/*
 * Switch lookup table from NotifyCampaignRegionType ordinal to case number: beacon maps to 1 and
 * every other ordinal stays 0.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation;

import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType;

public abstract class BeaconRegionTypeMap {
    public static final int[] caseByOrdinal;

    static {
        int[] ordinals = new int[NotifyCampaignRegionType.values().length];
        // NoSuchFieldError is caught so the table still builds if the runtime enum lacks beacon.
        try {
            ordinals[NotifyCampaignRegionType.beacon.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        caseByOrdinal = ordinals;
    }
}
