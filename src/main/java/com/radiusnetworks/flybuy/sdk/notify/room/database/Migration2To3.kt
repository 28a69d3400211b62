/*
 * Adds two flag columns to campaigns; DEFAULT 0 fills existing rows, which SQLite requires when
 * adding NOT NULL columns.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `campaigns` ADD COLUMN `deferOnPickup` INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `campaigns` ADD COLUMN `isDeferred` INTEGER NOT NULL DEFAULT 0")
    }
}
