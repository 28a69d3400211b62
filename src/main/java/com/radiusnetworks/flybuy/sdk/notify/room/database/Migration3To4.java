package com.radiusnetworks.flybuy.sdk.notify.room.database;

import k7.b_2;

import q7.a_2;

public final class Migration3To4 extends b_2 {
    public final NotificationsBackfillCallback spec = new NotificationsBackfillCallback();

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public final void migrate(final a_2 db) {
        // SQLite needs a non-null default to add a NOT NULL column, so existing campaigns get
        // 'geofence'.
        db.o("ALTER TABLE `campaigns` ADD COLUMN `regionType` TEXT NOT NULL DEFAULT 'geofence'");
        db.o("ALTER TABLE `campaigns` ADD COLUMN `beaconUUID` TEXT DEFAULT NULL");
        db.o("ALTER TABLE `campaigns` ADD COLUMN `beaconMajor` INTEGER DEFAULT NULL");
        db.o("CREATE TABLE IF NOT EXISTS `notifications` (`orderedIndex` INTEGER NOT NULL, `campaignId` INTEGER NOT NULL, `siteId` INTEGER, PRIMARY KEY(`orderedIndex`))");
        // SQLite cannot change a primary key in place, hence the rebuild. Old `id` values become
        // `campaignId`, and a repeated id fails the INSERT.
        db.o("CREATE TABLE IF NOT EXISTS `_new_trigger_events` (`campaignId` INTEGER NOT NULL, `lastTriggeredAt` TEXT NOT NULL, PRIMARY KEY(`campaignId`))");
        db.o("INSERT INTO `_new_trigger_events` (`campaignId`,`lastTriggeredAt`) SELECT `id`,`lastTriggeredAt` FROM `trigger_events`");
        db.o("DROP TABLE `trigger_events`");
        db.o("ALTER TABLE `_new_trigger_events` RENAME TO `trigger_events`");
        this.spec.onPostMigrate(db);
    }
}
