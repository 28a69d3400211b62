/*
 * Inserts all held campaigns through the DAO's insertAdapter inside one transaction and returns
 * their row ids.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertCampaignsCallable implements Callable<List<? extends Long>> {
    public final CampaignDaoImpl dao;
    public final Campaign[] campaigns;

    public InsertCampaignsCallable(CampaignDaoImpl campaignDaoImpl, Campaign[] campaignArr) {
        this.dao = campaignDaoImpl;
        this.campaigns = campaignArr;
    }

    @Override // java.util.concurrent.Callable
    public final List<? extends Long> call() {
        this.dao.database.beginTransaction();
        try {
            // The ids follow the order of the input array; if any insert throws, the commit is
            // skipped and endTransaction rolls the whole batch back.
            List<Long> insertAndReturnIdsList = this.dao.insertAdapter.insertAndReturnIdsList(this.campaigns);
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
