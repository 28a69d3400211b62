/*
 * Binder subclass that adds no members to android.os.Binder.
 */
package com.radiusnetworks.flybuy.sdk.notify.beacon;

import android.os.Binder;

public final class BeaconBinder extends Binder {
}
