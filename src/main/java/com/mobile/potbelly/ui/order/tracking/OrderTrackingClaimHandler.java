/*
 * Receives a two-argument SDK result, a value plus an SdkError, and hands it to one of three
 * result steps along with the stored tracking implementation, code and callbacks. The steps are
 * claiming an order, fetching one by redemption code and fetching a site. The continuation field
 * is typed Lambda and is cast back to Function1 or Producer depending on the case, so the
 * constructor used decides which branches can run.
 */
package com.mobile.potbelly.ui.order.tracking;

import com.radiusnetworks.flybuy.sdk.data.common.SdkError;
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order;
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site;

import callbacks.Producer;

import functional.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderTrackingClaimHandler implements Function2 {
    public final int caseIndex;
    public final OrderTrackingImpl impl;
    public final Lambda continuation;
    public final String code;
    public final Function1 callback;

    /**
     * Meant for indices 0 and 1, whose branches cast continuation back to Function1 and the first
     * argument to Order.
     */
    public OrderTrackingClaimHandler(OrderTrackingImpl orderTrackingImpl, String code, Function1 callback, Function1 continuation, int i) {
        this.caseIndex = i;
        this.impl = orderTrackingImpl;
        this.code = code;
        this.callback = callback;
        this.continuation = (Lambda) continuation;
    }

    // Always handles the site lookup result.
    public OrderTrackingClaimHandler(OrderTrackingImpl orderTrackingImpl, Producer continuation, String code, Function1 callback) {
        this.caseIndex = 2;
        this.impl = orderTrackingImpl;
        this.continuation = continuation;
        this.code = code;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object error) {
        // The default branch casts continuation to Producer, so it suits instances from the second
        // constructor; its first argument is a Site rather than an Order.
        switch (this.caseIndex) {
            case 0:
                Function1 claimCallback = (Function1) this.continuation;
                Order claimedOrder = (Order) obj;
                SdkError claimError = (SdkError) error;
                return OrderTrackingImpl$claimOrder$1.onClaimResult(this.impl, this.code, this.callback, claimCallback, claimedOrder, claimError);
            case 1:
                Function1 fetchCallback = (Function1) this.continuation;
                Order fetchedOrder = (Order) obj;
                SdkError fetchError = (SdkError) error;
                return OrderTrackingImpl$fetchOrderByRedemptionCode$1.onRedemptionFetched(this.impl, this.code, this.callback, fetchCallback, fetchedOrder, fetchError);
            default:
                Producer siteCallback = (Producer) this.continuation;
                Site site = (Site) obj;
                SdkError siteError = (SdkError) error;
                return OrderTrackingImpl$fetchSiteByPartnerIdentifier$1.onSiteFetched(this.impl, siteCallback, this.code, this.callback, site, siteError);
        }
    }
}
