package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the saved state of the suspending campaign insert so the call can continue after a
 * suspension point.
 */
public final class CampaignInsertContinuation extends ContinuationImpl {
    public CampaignDao dao;
    public Campaign[] campaigns;
    public Object result;
    public int label;

    public CampaignInsertContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed so the suspend function picks up its saved state
        this.label |= Integer.MIN_VALUE;
        // Re-enters deleteIgnoredCampaigns with this continuation so it carries on from the saved label.
        return InsertCampaignsKt.deleteIgnoredCampaigns(null, null, this);
    }
}
