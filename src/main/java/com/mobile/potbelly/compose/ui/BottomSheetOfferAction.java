/*
 * Dispatches the three buttons of an offer bottom sheet to CustomBottomSheetKt with the stored
 * action and offer. classId 0 is close, 1 is the primary action, and any other value is the
 * secondary action.
 */
package com.mobile.potbelly.compose.ui;

public final class BottomSheetOfferAction implements dw.a_2 {
    public final int classId;
    public final dw.a_2 action;
    public final BottomSheetData.Offer offer;

    public BottomSheetOfferAction(dw.a_2 action, BottomSheetData.Offer offer, int classId) {
        this.classId = classId;
        this.action = action;
        this.offer = offer;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return CustomBottomSheetKt.onOfferCloseClick(action, offer);
            case 1:
                return CustomBottomSheetKt.onOfferPrimaryActionClick(action, offer);
            default:
                return CustomBottomSheetKt.onOfferSecondaryActionClick(action, offer);
        }
    }
}
