package com.mobile.potbelly.compose.orderconfirmation;

import app.order.i_2;

import com.mobile.potbelly.compose.cart.LoyaltyCardData;
import com.mobile.potbelly.compose.perk.offers.PerksOffersScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import p3.e0_2;

/**
 * The classId picks both the handler and the type the argument is cast to: Boolean, e0_2, i_2,
 * String or LoyaltyCardData. A value of the wrong type for the chosen id throws ClassCastException
 * rather than being ignored; ids 20-25, the permission states' default callbacks ({}), ignore it.
 */
public final class OrderConfirmationMapper implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public OrderConfirmationMapper(int classId) {
        this.classId = classId;
    }

    /**
     * Ids 0-3 are confirmation toggles and 4 is confirmation semantics. 5-7 are Flybuy semantics,
     * 8-17 and 19 confirmation screen semantics, and 18 configureOptions. 20-22 are the location
     * permission state's and 23-25 the notification permission state's default callbacks, which do
     * nothing, and 26-28 offers. Id 29 or any unmatched id goes to secondLoyaltyCardCallback.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                return ComposableSingletons$OrderConfirmationScreenKt.firstConfirmationToggle((Boolean) value);
            case 1:
                return ComposableSingletons$OrderConfirmationScreenKt.secondConfirmationToggle((Boolean) value);
            case 2:
                return ComposableSingletons$OrderConfirmationScreenKt.thirdConfirmationToggle((Boolean) value);
            case 3:
                return ComposableSingletons$OrderConfirmationScreenKt.fourthConfirmationToggle((Boolean) value);
            case 4:
                return ComposableSingletons$OrderConfirmationScreenKt.confirmationSemantics((e0_2) value);
            case 5:
                return OrderConfirmationFlybuyScreenKt.firstFlybuySemantics((e0_2) value);
            case 6:
                return OrderConfirmationFlybuyScreenKt.secondFlybuySemantics((e0_2) value);
            case 7:
                return OrderConfirmationFlybuyScreenKt.thirdFlybuySemantics((e0_2) value);
            case 8:
                return OrderConfirmationScreenKt.firstConfirmationSemantics((e0_2) value);
            case 9:
                return OrderConfirmationScreenKt.secondConfirmationSemantics((e0_2) value);
            case 10:
                return OrderConfirmationScreenKt.thirdConfirmationSemantics((e0_2) value);
            case 11:
                return OrderConfirmationScreenKt.fourthConfirmationSemantics((e0_2) value);
            case 12:
                return OrderConfirmationScreenKt.fifthConfirmationSemantics((e0_2) value);
            case 13:
                return OrderConfirmationScreenKt.sixthConfirmationSemantics((e0_2) value);
            case 14:
                return OrderConfirmationScreenKt.seventhConfirmationSemantics((e0_2) value);
            case 15:
                return OrderConfirmationScreenKt.eighthConfirmationSemantics((e0_2) value);
            case 16:
                return OrderConfirmationScreenKt.ninthConfirmationSemantics((e0_2) value);
            case 17:
                return OrderConfirmationScreenKt.tenthConfirmationSemantics((e0_2) value);
            // Id 18 interrupts the semantics run, so eleventhConfirmationSemantics sits at 19 and
            // ids do not follow the method names' ordinals.
            case 18:
                return OrderConfirmationScreenKt.configureOptions((i_2) value);
            case 19:
                return OrderConfirmationScreenKt.eleventhConfirmationSemantics((e0_2) value);
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            // Unlike the location ids, where onPermissionUpdated comes last at 22, the notification
            // state's onPermissionUpdated sits between its two type callbacks at 24.
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return PerksOffersScreenKt.firstOffersTextCallback((String) value);
            case 27:
                return PerksOffersScreenKt.firstLoyaltyCardCallback((LoyaltyCardData) value);
            case 28:
                return PerksOffersScreenKt.secondOffersTextCallback((String) value);
            default:
                return PerksOffersScreenKt.secondLoyaltyCardCallback((LoyaltyCardData) value);
        }
    }
}
