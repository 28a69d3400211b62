package com.radiusnetworks.flybuy.sdk.data.room.database;

import k7.b_2;

final class AppDatabase_AutoMigration_36_37_Impl extends b_2 {
    private final k7.a_2 callback;

    /**
     * Unlike the other migrations, the callback comes from the caller and must be non-null, since
     * migrate always calls it.
     */
    public AppDatabase_AutoMigration_36_37_Impl(k7.a_2 callback) {
        super(36, 37);
        this.callback = callback;
    }

    @Override
    public void migrate(q7.a_2 database) {
        // SQLite rejects adding a NOT NULL column without a non-null default, so the default fills
        // every existing row.
        MigrationStatements.executeStatements(database,
        "ALTER TABLE `orders` ADD COLUMN `appAuthId` TEXT NOT NULL DEFAULT ''",
        "ALTER TABLE `orders` ADD COLUMN `site_appAuthId` TEXT NOT NULL DEFAULT ''",
        "ALTER TABLE `sites` ADD COLUMN `appAuthId` TEXT NOT NULL DEFAULT ''",
        "ALTER TABLE `analytics_events` ADD COLUMN `appAuthId` TEXT NOT NULL DEFAULT ''");
        callback.onPostMigrate(database);
    }
}
