/*
 * Runs four SQL statements on a Room SupportSQLiteDatabase in argument order; if one throws, the
 * statements after it are not run.
 */
package com.radiusnetworks.flybuy.sdk.data.room.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class MigrationStatements {
    public static void executeStatements(SupportSQLiteDatabase database, String first, String second, String third, String fourth) {
        database.execSQL(first);
        database.execSQL(second);
        database.execSQL(third);
        database.execSQL(fourth);
    }
}
