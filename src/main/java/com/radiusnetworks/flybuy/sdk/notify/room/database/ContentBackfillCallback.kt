package com.radiusnetworks.flybuy.sdk.notify.room.database

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Backfills content for existing notification rows from their parent campaigns.
 */
internal class ContentBackfillCallback : AutoMigrationSpec {
    /**
     * The EXISTS guard skips rows whose campaign is missing, so content keeps its '' default
     * rather than becoming NULL.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Backfill content for all notifications from their parent campaigns
        db.execSQL(
            """UPDATE notifications
SET content = (
    SELECT campaigns.content
    FROM campaigns
    WHERE campaigns.id = notifications.campaignId
)
WHERE EXISTS (
    SELECT 1
    FROM campaigns
    WHERE campaigns.id = notifications.campaignId
);"""
        )
    }
}
