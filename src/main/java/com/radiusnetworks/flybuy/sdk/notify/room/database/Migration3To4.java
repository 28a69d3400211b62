/*
 * Upgrades the notify database from schema version 3 to 4 in one ordered pass: three columns are
 * added to campaigns, the notifications table is created, trigger_events is rebuilt with
 * campaignId as its key, and only then does the spec's onPostMigrate run against the upgraded
 * schema.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration3To4 extends Migration {
    public final NotificationsBackfillCallback spec = new NotificationsBackfillCallback();

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {
        // Existing campaign rows take 'geofence' here; SQLite rejects adding a NOT NULL column
        // without a non-null default.
        db.execSQL("ALTER TABLE `campaigns` ADD COLUMN `regionType` TEXT NOT NULL DEFAULT 'geofence'");
        db.execSQL("ALTER TABLE `campaigns` ADD COLUMN `beaconUUID` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `campaigns` ADD COLUMN `beaconMajor` INTEGER DEFAULT NULL");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`orderedIndex` INTEGER NOT NULL, `campaignId` INTEGER NOT NULL, `siteId` INTEGER, PRIMARY KEY(`orderedIndex`))");
        // SQLite cannot change a primary key in place, hence the rebuild. Each row keeps its
        // `campaignId`, and a repeated campaignId fails the INSERT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_trigger_events` (`campaignId` INTEGER NOT NULL, `lastTriggeredAt` TEXT NOT NULL, PRIMARY KEY(`campaignId`))");
        db.execSQL("INSERT INTO `_new_trigger_events` (`campaignId`,`lastTriggeredAt`) SELECT `campaignId`,`lastTriggeredAt` FROM `trigger_events`");
        // The old table must be dropped before the rename, because the target name stays taken
        // until then.
        db.execSQL("DROP TABLE `trigger_events`");
        db.execSQL("ALTER TABLE `_new_trigger_events` RENAME TO `trigger_events`");
        this.spec.onPostMigrate(db);
    }
}
