package com.radiusnetworks.flybuy.sdk.notify.beacon;

import java.util.List;


/**
 * Abstract holder of static constants, with the id list built once at class load.
 */
public abstract class BeaconConstants {

    /**
     * Bluetooth manufacturer ids used when scanning for beacons.
     */
    public static final List<Integer> manufacturerIds = java.util.Arrays.asList(new Integer[]{76, 280});

}
