package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

import kotlin.coroutines.Continuation;

/**
 * Continuation for SiteDaoKt.deleteIgnoredSites. It keeps the dao and the sites across suspension.
 */
public final class SiteInsertContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SiteDao dao;
    public Object result;
    public Site[] sites;
    public int label;

    public SiteInsertContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells deleteIgnoredSites that this is a resumption of its own frame.
        this.label |= Integer.MIN_VALUE;
        return SiteDaoKt.deleteIgnoredSites(null, null, this);
    }
}
