/*
 * Upgrades schema 5 to 6 by adding a required content column to notifications, filled with '' on
 * existing rows, then runs the spec's onPostMigrate.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration5To6 extends Migration {
    public final ContentBackfillCallback spec = new ContentBackfillCallback();

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `notifications` ADD COLUMN `content` TEXT NOT NULL DEFAULT ''");
        this.spec.onPostMigrate(db);
    }
}
