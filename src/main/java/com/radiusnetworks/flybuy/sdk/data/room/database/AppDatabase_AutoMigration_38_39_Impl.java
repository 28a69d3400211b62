/*
 * Adds a non-null INTEGER orderStatusLiveActivityEnabled column to orders for the 38-to-39 step,
 * so every existing row gets 1, then calls the AutoMigration38to39 callback's onPostMigrate.
 */
package com.radiusnetworks.flybuy.sdk.data.room.database;

import k7.b_2;

final class AppDatabase_AutoMigration_38_39_Impl extends b_2 {
    private final k7.a_2 callback = new AppDatabase.AutoMigration38to39();

    public AppDatabase_AutoMigration_38_39_Impl() {
        super(38, 39);
    }

    @Override
    public void migrate(q7.a_2 database) {
        database.o("ALTER TABLE `orders` ADD COLUMN `orderStatusLiveActivityEnabled` INTEGER NOT NULL DEFAULT 1");
        callback.onPostMigrate(database);
    }
}
