/*
 * Adds a nullable TEXT handoffVehicleLocation column to orders for the 31-to-32 step, leaving
 * existing rows NULL, then calls the AutoMigration31to32 callback's onPostMigrate.
 */
package com.radiusnetworks.flybuy.sdk.data.room.database;

import k7.b_2;

final class AppDatabase_AutoMigration_31_32_Impl extends b_2 {
    private final k7.a_2 callback = new AppDatabase.AutoMigration31to32();

    public AppDatabase_AutoMigration_31_32_Impl() {
        super(31, 32);
    }

    @Override
    public void migrate(q7.a_2 database) {
        database.o("ALTER TABLE `orders` ADD COLUMN `handoffVehicleLocation` TEXT DEFAULT NULL");
        callback.onPostMigrate(database);
    }
}
