/*
 * Adds a nullable TEXT estimatedReadyAt column to orders for the 32-to-33 step, leaving existing
 * rows NULL, then calls the AutoMigration32to33 callback's onPostMigrate.
 */
package com.radiusnetworks.flybuy.sdk.data.room.database;

import k7.b_2;

final class AppDatabase_AutoMigration_32_33_Impl extends b_2 {
    private final k7.a_2 callback = new AppDatabase.AutoMigration32to33();

    public AppDatabase_AutoMigration_32_33_Impl() {
        super(32, 33);
    }

    @Override
    public void migrate(q7.a_2 database) {
        database.o("ALTER TABLE `orders` ADD COLUMN `estimatedReadyAt` TEXT DEFAULT NULL");
        callback.onPostMigrate(database);
    }
}
