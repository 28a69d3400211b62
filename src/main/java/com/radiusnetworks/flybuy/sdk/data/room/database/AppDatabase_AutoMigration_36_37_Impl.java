/*
 * Upgrades a Room database from version 36 to 37 by adding non-null TEXT appAuthId columns to
 * orders, sites and analytics_events, and site_appAuthId to orders. It then calls onPostMigrate on
 * the AutoMigrationSpec given to the constructor.
 */
package com.radiusnetworks.flybuy.sdk.data.room.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_36_37_Impl extends Migration {
    private final AutoMigrationSpec callback;

    public AppDatabase_AutoMigration_36_37_Impl(AutoMigrationSpec callback) {
        super(36, 37);
        this.callback = callback;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Each NOT NULL column needs a DEFAULT so that SQLite can fill in rows that already exist.
        MigrationStatements.executeStatements(database,
        "ALTER TABLE `orders` ADD COLUMN `appAuthId` TEXT NOT NULL DEFAULT ''",
        "ALTER TABLE `orders` ADD COLUMN `site_appAuthId` TEXT NOT NULL DEFAULT ''",
        "ALTER TABLE `sites` ADD COLUMN `appAuthId` TEXT NOT NULL DEFAULT ''",
        "ALTER TABLE `analytics_events` ADD COLUMN `appAuthId` TEXT NOT NULL DEFAULT ''");
        callback.onPostMigrate(database);
    }
}
