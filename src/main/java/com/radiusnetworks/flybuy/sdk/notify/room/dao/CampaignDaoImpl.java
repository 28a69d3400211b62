/*
 * Groups the Room statements and adapters for the campaigns table, and builds each one on a single
 * NotifyDatabase_Impl. The campaign callables in this package read database, insertAdapter,
 * updateAdapter, deleteAllStatement and deferStatement straight from its public fields. Those
 * fields are therefore the shared state that every campaign operation goes through. Both
 * suspend-style methods hand this instance to functions in InsertCampaignsKt.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.InstantConverter;
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign;

import kotlin.coroutines.Continuation;

public final class CampaignDaoImpl implements CampaignDao {
    public final NotifyDatabase_Impl database;
    public final DeleteAllCampaignsStatement deleteAllStatement;
    public final DeferCampaignsStatement deferStatement;
    public final InstantConverter converter = new InstantConverter();
    public final CampaignInsertAdapter insertAdapter;
    public final CampaignUpdateAdapter updateAdapter;

    /**
     * Every adapter and statement gets the same database instance, so work they do inside a
     * transaction begun on database belongs to that one transaction.
     */
    public CampaignDaoImpl(NotifyDatabase_Impl notifyDatabase_Impl) {
        this.database = notifyDatabase_Impl;
        this.insertAdapter = new CampaignInsertAdapter(this, notifyDatabase_Impl);
        new CampaignDeleteAdapter(notifyDatabase_Impl);
        this.updateAdapter = new CampaignUpdateAdapter(this, notifyDatabase_Impl);
        this.deleteAllStatement = new DeleteAllCampaignsStatement(notifyDatabase_Impl);
        this.deferStatement = new DeferCampaignsStatement(notifyDatabase_Impl);
    }

    public final Object insertCampaignsInTransaction(Campaign[] campaignArr, Continuation continuation) {
        // Transactional insert: the insert and update passes run in one transaction on this
        // DAO's database.
        return InsertCampaignsKt.insertCampaignsInTransaction(this, campaignArr, continuation);
    }

    /**
     * Kotlin suspend convention applies: the returned Object is either the result of
     * deleteIgnoredCampaigns or the coroutine-suspended marker, and a resumed result arrives
     * through the continuation.
     */
    public final Object insertCampaigns(Campaign[] campaignArr, Continuation continuation) {
        return InsertCampaignsKt.deleteIgnoredCampaigns(this, campaignArr, continuation);
    }
}
