package com.radiusnetworks.flybuy.sdk.notify.room.database;

import k7.a_2;

/**
 * Declares nothing of its own. Migration7To8 calls onPostMigrate as a_2 provides it.
 */
public final class Migration7To8Spec implements a_2 {
}
