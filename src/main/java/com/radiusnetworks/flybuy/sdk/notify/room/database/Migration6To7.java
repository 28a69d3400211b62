package com.radiusnetworks.flybuy.sdk.notify.room.database;

import k7.b_2;

import q7.a_2;

public final class Migration6To7 extends b_2 {
    public final RepeatBackfillCallback spec = new RepeatBackfillCallback();

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public final void migrate(final a_2 db) {
        // Existing campaigns start with a 0 interval, and the default satisfies NOT NULL for rows
        // already present.
        db.o("ALTER TABLE `campaigns` ADD COLUMN `repeatIntervalDays` INTEGER NOT NULL DEFAULT 0");
        this.spec.onPostMigrate(db);
    }
}
