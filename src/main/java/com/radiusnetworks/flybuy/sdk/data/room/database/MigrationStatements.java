package com.radiusnetworks.flybuy.sdk.data.room.database;

public abstract class MigrationStatements {
    /**
     * Runs exactly four statements in argument order, and a throwing one stops the rest.
     */
    public static void executeStatements(q7.a_2 database, String first, String second, String third, String fourth) {
        database.o(first);
        database.o(second);
        database.o(third);
        database.o(fourth);
    }
}
