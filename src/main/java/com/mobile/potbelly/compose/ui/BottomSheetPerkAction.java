/*
 * Dispatches cart perk bottom sheet clicks to CustomBottomSheetKt with the stored action and perk.
 * classId 0 handles close, and every other value handles the perk action.
 */
package com.mobile.potbelly.compose.ui;

public final class BottomSheetPerkAction implements dw.a_2 {
    public final int classId;
    public final dw.a_2 action;
    public final BottomSheetData.CartPerk perk;

    public BottomSheetPerkAction(dw.a_2 action, BottomSheetData.CartPerk perk, int classId) {
        this.classId = classId;
        this.action = action;
        this.perk = perk;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return CustomBottomSheetKt.onCartPerkCloseClick(action, perk);
            default:
                return CustomBottomSheetKt.onCartPerkActionClick(action, perk);
        }
    }
}
