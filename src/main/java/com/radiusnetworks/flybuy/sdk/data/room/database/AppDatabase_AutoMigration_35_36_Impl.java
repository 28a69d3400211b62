/*
 * Adds nullable INTEGER columns, site_distanceMeters to orders and distanceMeters to sites, for
 * the 35-to-36 step. Both statements run before the AutoMigration35to36 callback's onPostMigrate,
 * so the callback sees both columns.
 */
package com.radiusnetworks.flybuy.sdk.data.room.database;

import k7.b_2;

final class AppDatabase_AutoMigration_35_36_Impl extends b_2 {
    private final k7.a_2 callback = new AppDatabase.AutoMigration35to36();

    public AppDatabase_AutoMigration_35_36_Impl() {
        super(35, 36);
    }

    @Override
    public void migrate(q7.a_2 database) {
        database.o("ALTER TABLE `orders` ADD COLUMN `site_distanceMeters` INTEGER DEFAULT NULL");
        database.o("ALTER TABLE `sites` ADD COLUMN `distanceMeters` INTEGER DEFAULT NULL");
        callback.onPostMigrate(database);
    }
}
