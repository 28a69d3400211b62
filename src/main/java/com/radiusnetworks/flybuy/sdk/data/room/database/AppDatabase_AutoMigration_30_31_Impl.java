/*
 * Adds a nullable INTEGER wrongSiteId column to orders for the 30-to-31 step, leaving existing
 * rows NULL, then calls the AutoMigration30to31 callback's onPostMigrate.
 */
package com.radiusnetworks.flybuy.sdk.data.room.database;

import k7.b_2;

final class AppDatabase_AutoMigration_30_31_Impl extends b_2 {
    private final k7.a_2 callback = new AppDatabase.AutoMigration30to31();

    public AppDatabase_AutoMigration_30_31_Impl() {
        super(30, 31);
    }

    @Override
    public void migrate(q7.a_2 database) {
        database.o("ALTER TABLE `orders` ADD COLUMN `wrongSiteId` INTEGER DEFAULT NULL");
        callback.onPostMigrate(database);
    }
}
