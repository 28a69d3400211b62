/*
 * Moves version 1 campaigns into a rebuilt campaigns table without beaconTriggeredAt, turns each
 * non-null beaconTriggeredAt into a trigger_events row for that campaign, then drops the renamed
 * copy.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Renaming first frees the campaigns name for the new table and keeps the old rows
        // readable until the final drop.
        db.execSQL("ALTER TABLE `campaigns` RENAME TO `old_campaigns`")

        db.execSQL("CREATE TABLE IF NOT EXISTS `campaigns` (`id` INTEGER NOT NULL, `interestAreaId` INTEGER, `targetingType` TEXT NOT NULL, `startDay` TEXT NOT NULL, `endDay` TEXT NOT NULL, `repeatability` TEXT NOT NULL, `geofenceRadiusMeters` INTEGER, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("INSERT INTO `campaigns` (`id`, `interestAreaId`, `targetingType`, `startDay`, `endDay`, `repeatability`, `geofenceRadiusMeters`, `content`) SELECT `id`, `interestAreaId`, `targetingType`, `startDay`, `endDay`, `repeatability`, `geofenceRadiusMeters`, `content` FROM `old_campaigns`")

        db.execSQL("CREATE TABLE IF NOT EXISTS `trigger_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaignId` INTEGER NOT NULL, `lastTriggeredAt` TEXT NOT NULL)")
        // Example: campaign 7 with a beaconTriggeredAt value yields one row with campaignId 7,
        // while a campaign with null yields none.
        db.execSQL("INSERT INTO `trigger_events` (`campaignId`, `lastTriggeredAt`) SELECT `id`, `beaconTriggeredAt` FROM `old_campaigns` WHERE `beaconTriggeredAt` IS NOT NULL")

        db.execSQL("DROP TABLE old_campaigns")
    }
}
