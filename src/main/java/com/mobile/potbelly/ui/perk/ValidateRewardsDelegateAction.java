/*
 * Defers one of four steps on a stored ValidateRewardsDelegateImp: retrying validation, refreshing
 * the cart, fetching the menu or clearing rewards.
 */
package com.mobile.potbelly.ui.perk;

import dw.a_2;

public final class ValidateRewardsDelegateAction implements a_2 {
    // Selects which call invoke() makes.
    public final int kind;
    public final ValidateRewardsDelegateImp delegate;

    @Override
    public final Object invoke() {
        // Kind 3 and any value outside 0 to 2 reach clearRewards, so an out-of-range kind clears
        // rewards rather than failing.
        switch (this.kind) {
            case 0:
                return ValidateRewardsDelegateImp.retryValidation(this.delegate);
            case 1:
                return ValidateRewardsDelegateImp.refreshCart(this.delegate);
            case 2:
                return ValidateRewardsDelegateImp.fetchMenu(this.delegate);
            default:
                return ValidateRewardsDelegateImp.clearRewards(this.delegate);
        }
    }

    public ValidateRewardsDelegateAction(ValidateRewardsDelegateImp validateRewardsDelegateImp, int i) {
        this.kind = i;
        this.delegate = validateRewardsDelegateImp;
    }
}
