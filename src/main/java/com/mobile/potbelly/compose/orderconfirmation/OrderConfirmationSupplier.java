/*
 * Turns a bare classId into a no-argument dw.a_2 call that runs one of thirty fixed actions from
 * the Flybuy and order confirmation screens, the perks offers screen, the redeem offers sheet or
 * the rewards screen. Nothing but the id is stored, so the id is the only thing that tells one
 * instance from another.
 */
package com.mobile.potbelly.compose.orderconfirmation;

import com.mobile.potbelly.compose.perk.offers.PerksOffersScreenKt;
import com.mobile.potbelly.compose.perk.offers.RedeemOffersBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.ComposableSingletons$PerksRewardsScreenKt;

import kotlin.Unit;

/**
 * Unlike the suppliers that capture a state, this one captures no values, so every action it
 * reaches must get what it needs from outside the instance.
 */
public final class OrderConfirmationSupplier implements dw.a_2 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    /**
     * Any int is accepted with no range check, so a bad id only shows up at invoke time, as the
     * default action.
     */
    public OrderConfirmationSupplier(int classId) {
        this.classId = classId;
    }

    /**
     * Ids 0-8 call Flybuy actions and 9-16 order confirmation actions. 17 and 18 are the location
     * and notification permission states' default resume actions (updateLocationPermissionOnResume
     * and updateNotificationPermissionOnResume, both {}), 19-26 offers, 27 the redeem sheet and 28
     * the first rewards action. Id 29 and every id outside 0-28, including negatives, return
     * secondRewardsAction.
     */
    @Override // dw.a_2
    public final Object invoke() {
        // Each call re-runs the switch and returns whatever the chosen action returns; nothing is
        // cached between calls.
        switch (this.classId) {
            case 0:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.firstFlybuyAction();
            case 1:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.secondFlybuyAction();
            case 2:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.thirdFlybuyAction();
            case 3:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.fourthFlybuyAction();
            case 4:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.fifthFlybuyAction();
            case 5:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.sixthFlybuyAction();
            case 6:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.seventhFlybuyAction();
            case 7:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.eighthFlybuyAction();
            case 8:
                return ComposableSingletons$OrderConfirmationFlybuyScreenKt.ninthFlybuyAction();
            // The confirmation actions start at 9, right after the ninth Flybuy action, with no
            // gap in the numbering.
            case 9:
                return ComposableSingletons$OrderConfirmationScreenKt.firstConfirmationAction();
            case 10:
                return ComposableSingletons$OrderConfirmationScreenKt.secondConfirmationAction();
            case 11:
                return ComposableSingletons$OrderConfirmationScreenKt.thirdConfirmationAction();
            case 12:
                return ComposableSingletons$OrderConfirmationScreenKt.fourthConfirmationAction();
            case 13:
                return ComposableSingletons$OrderConfirmationScreenKt.fifthConfirmationAction();
            case 14:
                return ComposableSingletons$OrderConfirmationScreenKt.sixthConfirmationAction();
            case 15:
                return ComposableSingletons$OrderConfirmationScreenKt.seventhConfirmationAction();
            case 16:
                return ComposableSingletons$OrderConfirmationScreenKt.eighthConfirmationAction();
            // Ids 17 and 18 return Unit.INSTANCE directly without calling anything, so invoking
            // them has no effect beyond producing that value.
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            // The eight offers actions take consecutive ids in first-to-eighth order, so inserting
            // one shifts every later id, including the redeem and rewards entries.
            case 19:
                return PerksOffersScreenKt.firstOffersAction();
            case 20:
                return PerksOffersScreenKt.secondOffersAction();
            case 21:
                return PerksOffersScreenKt.thirdOffersAction();
            case 22:
                return PerksOffersScreenKt.fourthOffersAction();
            case 23:
                return PerksOffersScreenKt.fifthOffersAction();
            case 24:
                return PerksOffersScreenKt.sixthOffersAction();
            case 25:
                return PerksOffersScreenKt.seventhOffersAction();
            case 26:
                return PerksOffersScreenKt.eighthOffersAction();
            case 27:
                return RedeemOffersBottomSheetKt.redeemOffersAction();
            case 28:
                return ComposableSingletons$PerksRewardsScreenKt.firstRewardsAction();
            default:
                return ComposableSingletons$PerksRewardsScreenKt.secondRewardsAction();
        }
    }
}
