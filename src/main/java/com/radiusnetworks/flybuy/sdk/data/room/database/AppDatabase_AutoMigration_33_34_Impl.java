/*
 * Adds a nullable TEXT orderFiredAt column to orders for the 33-to-34 step, leaving existing rows
 * NULL, then calls the AutoMigration33to34 callback's onPostMigrate.
 */
package com.radiusnetworks.flybuy.sdk.data.room.database;

import k7.b_2;

final class AppDatabase_AutoMigration_33_34_Impl extends b_2 {
    private final k7.a_2 callback = new AppDatabase.AutoMigration33to34();

    public AppDatabase_AutoMigration_33_34_Impl() {
        super(33, 34);
    }

    @Override
    public void migrate(q7.a_2 database) {
        database.o("ALTER TABLE `orders` ADD COLUMN `orderFiredAt` TEXT DEFAULT NULL");
        callback.onPostMigrate(database);
    }
}
