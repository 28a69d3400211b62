/*
 * Applies updateAdapter.handleMultiple to all held campaigns inside one transaction on the DAO's
 * database.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CampaignHandleMultipleCallable implements Callable<Unit> {
    public final CampaignDaoImpl dao;
    public final Campaign[] campaigns;

    public CampaignHandleMultipleCallable(CampaignDaoImpl campaignDaoImpl, Campaign[] campaignArr) {
        this.dao = campaignDaoImpl;
        this.campaigns = campaignArr;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        this.dao.database.beginTransaction();
        try {
            // If any update throws, setTransactionSuccessful is skipped and the endTransaction in
            // finally rolls back every row changed so far, so the batch is all-or-nothing.
            this.dao.updateAdapter.handleMultiple(this.campaigns);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
