/*
 * Final class with no members, state or behavior.
 */
package com.radiusnetworks.flybuy.sdk.notify.beacon;

public final class BeaconUtils {
}
