package com.radiusnetworks.flybuy.sdk.notify.room.database;

import androidx.room.migration.AutoMigrationSpec;

/**
 * Declares nothing of its own. Migration4To5 calls onPostMigrate as SupportSQLiteDatabase provides it.
 */
public final class Migration4To5Spec implements AutoMigrationSpec {
}
