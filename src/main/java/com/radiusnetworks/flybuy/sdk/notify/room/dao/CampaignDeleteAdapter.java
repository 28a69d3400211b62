/*
 * Room deletion adapter that removes one campaigns row per Campaign it is given, matching on the
 * id column.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign;

public final class CampaignDeleteAdapter extends EntityDeletionOrUpdateAdapter<Campaign> {
    public CampaignDeleteAdapter(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `campaigns` WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Campaign campaign) {
        // The int campaignId is widened to long because SQLite binds integers as 64-bit; an id
        // with no matching row deletes nothing and raises no error.
        supportSQLiteStatement.bindLong(1, (long) campaign.campaignId);
    }
}
