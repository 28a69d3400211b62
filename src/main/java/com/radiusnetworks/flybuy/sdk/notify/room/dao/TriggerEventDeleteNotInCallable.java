/*
 * Deletes trigger_events rows whose campaignId is not in the given list. The SQL is built with one
 * placeholder per id, and the ids are bound in iteration order before the delete runs in a
 * transaction.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class TriggerEventDeleteNotInCallable implements Callable<kotlin.Unit> {
    public final ArrayList campaignIds;
    public final TriggerEventDaoImpl dao;

    public TriggerEventDeleteNotInCallable(TriggerEventDaoImpl triggerEventDaoImpl, ArrayList arrayList) {
        this.dao = triggerEventDaoImpl;
        this.campaignIds = arrayList;
    }

    @Override
    public final kotlin.Unit call() {
        StringBuilder stringBuilder = new StringBuilder("DELETE FROM trigger_events WHERE campaignId NOT IN ( ");
        // For ids [4, 9] the SQL becomes DELETE FROM trigger_events WHERE campaignId NOT IN ( ?,?
        // ), and 4 and 9 bind to indices 1 and 2.
        androidx.room.util.StringUtil.appendPlaceholders(stringBuilder, this.campaignIds.size());
        stringBuilder.append(" )");
        // The statement is compiled on each call because its placeholder count depends on the list
        // size, so it is not taken from a shared slot.
        androidx.sqlite.db.SupportSQLiteStatement compileStatement = this.dao.database.compileStatement(stringBuilder.toString());
        Iterator it = this.campaignIds.iterator();
        int index = 1;
        while (it.hasNext()) {
            // Each element must be a Number; intValue narrows it to an int before binding.
            compileStatement.bindLong(index, ((Number) it.next()).intValue());
            index += 1;
        }
        this.dao.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
