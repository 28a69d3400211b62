package com.radiusnetworks.flybuy.sdk.notify.room.database;

import k7.b_2;

import q7.a_2;

public final class Migration5To6 extends b_2 {
    public final ContentBackfillCallback spec = new ContentBackfillCallback();

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public final void migrate(final a_2 db) {
        // Existing notification rows hold '' until the spec runs, since SQLite needs a default for
        // NOT NULL.
        db.o("ALTER TABLE `notifications` ADD COLUMN `content` TEXT NOT NULL DEFAULT ''");
        this.spec.onPostMigrate(db);
    }
}
