package com.radiusnetworks.flybuy.sdk.notify.room.database;

import androidx.room.migration.AutoMigrationSpec;

/**
 * Declares nothing of its own. Migration7To8 calls onPostMigrate as SupportSQLiteDatabase provides it.
 */
public final class Migration7To8Spec implements AutoMigrationSpec {
}
