/*
 * Upgrades schema version 4 to 5: drops areas_of_interest, then rebuilds campaigns and sites with
 * the same create, copy, drop, rename sequence, and finally runs the spec's onPostMigrate. Each
 * rebuild finishes its rename before the next one starts, so the `_new_` name is free again each
 * time.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration4To5 extends Migration {
    public final Migration4To5Spec spec = new Migration4To5Spec();

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE `areas_of_interest`");
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_campaigns` (`id` INTEGER NOT NULL, `startDay` TEXT NOT NULL, `endDay` TEXT NOT NULL, `repeatability` TEXT NOT NULL, `geofenceRadiusMeters` INTEGER, `content` TEXT NOT NULL, `deferOnPickup` INTEGER NOT NULL DEFAULT 0, `isDeferred` INTEGER NOT NULL DEFAULT 0, `regionType` TEXT NOT NULL DEFAULT 'geofence', `beaconUUID` TEXT, `beaconMajor` INTEGER, PRIMARY KEY(`id`))");
        // The SELECT names each column, so a column missing from the old table makes it fail, and
        // any old column not named here is lost.
        db.execSQL("INSERT INTO `_new_campaigns` (`id`,`startDay`,`endDay`,`repeatability`,`geofenceRadiusMeters`,`content`,`deferOnPickup`,`isDeferred`,`regionType`,`beaconUUID`,`beaconMajor`) SELECT `id`,`startDay`,`endDay`,`repeatability`,`geofenceRadiusMeters`,`content`,`deferOnPickup`,`isDeferred`,`regionType`,`beaconUUID`,`beaconMajor` FROM `campaigns`");
        db.execSQL("DROP TABLE `campaigns`");
        db.execSQL("ALTER TABLE `_new_campaigns` RENAME TO `campaigns`");
        // The rebuilt sites table keeps exactly these five columns, with id as the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_sites` (`id` INTEGER NOT NULL, `distanceMeters` REAL NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `beaconMinor` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("INSERT INTO `_new_sites` (`id`,`distanceMeters`,`latitude`,`longitude`,`beaconMinor`) SELECT `id`,`distanceMeters`,`latitude`,`longitude`,`beaconMinor` FROM `sites`");
        // Drop and rename follow the same order as for campaigns above, for the same reason.
        db.execSQL("DROP TABLE `sites`");
        db.execSQL("ALTER TABLE `_new_sites` RENAME TO `sites`");
        this.spec.onPostMigrate(db);
    }
}
