package com.radiusnetworks.flybuy.sdk.notify.beacon;

import java.util.List;

import jw.k_2;

/**
 * Abstract holder of static constants, with the id list built once at class load.
 */
public abstract class BeaconConstants {

    /**
     * Bluetooth manufacturer ids used when scanning for beacons.
     */
    public static final List<Integer> manufacturerIds = k_2.S(new Integer[]{76, 280});

}
