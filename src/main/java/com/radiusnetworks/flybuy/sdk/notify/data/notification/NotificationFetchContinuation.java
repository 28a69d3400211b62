/*
 * Resumption frame for CampaignRepository.getFirstTriggerEvent: invokeSuspend stores the resumed
 * value in result, sets the top bit of label, and calls getFirstTriggerEvent again with 0 and this
 * frame.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.notification;

public final class NotificationFetchContinuation extends uv.c_2 {
    public Object result;
    public final CampaignRepository source;
    public int label;

    public NotificationFetchContinuation(CampaignRepository notificationFetchRepository, uv.c_2 continuation) {
        super(continuation);
        this.source = notificationFetchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks this frame as already started, so the re-entered method
        // continues its own state rather than building a new frame.
        this.label |= Integer.MIN_VALUE;
        return this.source.getFirstTriggerEvent(0, this);
    }
}
