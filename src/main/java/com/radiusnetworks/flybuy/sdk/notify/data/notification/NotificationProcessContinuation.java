/*
 * Resumption frame for CampaignRepository.refreshCampaignIds: invokeSuspend records the resumed
 * value, sets the top bit of label, and calls refreshCampaignIds again with this frame so that
 * method can continue its own state.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.notification;

public final class NotificationProcessContinuation extends uv.c_2 {
    public CampaignRepository processor;
    public Object result;
    public final CampaignRepository source;
    public int label;

    public NotificationProcessContinuation(CampaignRepository campaignRepository, uv.c_2 continuation) {
        super(continuation);
        this.source = campaignRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.refreshCampaignIds(this);
    }
}
