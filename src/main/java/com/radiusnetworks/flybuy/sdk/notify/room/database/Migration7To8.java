/*
 * Upgrades schema 7 to 8 by rebuilding campaigns into a table with one column fewer, then runs the
 * spec's onPostMigrate.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration7To8 extends Migration {
    public final Migration7To8Spec spec = new Migration7To8Spec();

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {
        // Unlike the version-5 layout, this table has no `repeatability` column; the copy below
        // leaves it out, so its values are discarded while repeatIntervalDays carries over.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_campaigns` (`id` INTEGER NOT NULL, `startDay` TEXT NOT NULL, `endDay` TEXT NOT NULL, `repeatIntervalDays` INTEGER NOT NULL DEFAULT 0, `geofenceRadiusMeters` INTEGER, `content` TEXT NOT NULL, `deferOnPickup` INTEGER NOT NULL DEFAULT 0, `isDeferred` INTEGER NOT NULL DEFAULT 0, `regionType` TEXT NOT NULL DEFAULT 'geofence', `beaconUUID` TEXT, `beaconMajor` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("INSERT INTO `_new_campaigns` (`id`,`startDay`,`endDay`,`repeatIntervalDays`,`geofenceRadiusMeters`,`content`,`deferOnPickup`,`isDeferred`,`regionType`,`beaconUUID`,`beaconMajor`) SELECT `id`,`startDay`,`endDay`,`repeatIntervalDays`,`geofenceRadiusMeters`,`content`,`deferOnPickup`,`isDeferred`,`regionType`,`beaconUUID`,`beaconMajor` FROM `campaigns`");
        // Drop before rename: the rename fails while a table named campaigns still exists.
        db.execSQL("DROP TABLE `campaigns`");
        db.execSQL("ALTER TABLE `_new_campaigns` RENAME TO `campaigns`");
        this.spec.onPostMigrate(db);
    }
}
