/*
 * Adds nullable TEXT columns loyaltyProvider and loyaltyIdentifier to orders for the 37-to-38
 * step, provider first. It then calls the AutoMigration37to38 callback's onPostMigrate once both
 * columns exist.
 */
package com.radiusnetworks.flybuy.sdk.data.room.database;

import k7.b_2;

final class AppDatabase_AutoMigration_37_38_Impl extends b_2 {
    private final k7.a_2 callback = new AppDatabase.AutoMigration37to38();

    public AppDatabase_AutoMigration_37_38_Impl() {
        super(37, 38);
    }

    @Override
    public void migrate(q7.a_2 database) {
        database.o("ALTER TABLE `orders` ADD COLUMN `loyaltyProvider` TEXT DEFAULT NULL");
        database.o("ALTER TABLE `orders` ADD COLUMN `loyaltyIdentifier` TEXT DEFAULT NULL");
        callback.onPostMigrate(database);
    }
}
