/*
 * Upgrades schema 6 to 7 by adding repeatIntervalDays to campaigns, set to 0 on every existing
 * row, then runs the spec's onPostMigrate on the new schema.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration6To7 extends Migration {
    public final RepeatBackfillCallback spec = new RepeatBackfillCallback();

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `campaigns` ADD COLUMN `repeatIntervalDays` INTEGER NOT NULL DEFAULT 0");
        this.spec.onPostMigrate(db);
    }
}
