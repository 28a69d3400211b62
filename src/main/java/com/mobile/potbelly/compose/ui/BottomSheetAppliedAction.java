/*
 * Dispatches the three click handlers of an applied-offer bottom sheet to CustomBottomSheetKt,
 * passing each the same action and offer. classId 0 is close, 1 is redeem online, and any other
 * value is redeem in shop.
 */
package com.mobile.potbelly.compose.ui;

public final class BottomSheetAppliedAction implements dw.a_2 {
    public final int classId;
    public final dw.a_2 action;
    public final BottomSheetData.OfferApplied applied;

    public BottomSheetAppliedAction(dw.a_2 action, BottomSheetData.OfferApplied applied, int classId) {
        this.classId = classId;
        this.action = action;
        this.applied = applied;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return CustomBottomSheetKt.onOfferAppliedCloseClick(action, applied);
            case 1:
                return CustomBottomSheetKt.onOfferAppliedRedeemOnlineClick(action, applied);
            default:
                return CustomBottomSheetKt.onOfferAppliedRedeemInShopClick(action, applied);
        }
    }
}
