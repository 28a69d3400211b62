/*
 * Routes a one-argument call to one of thirty static callbacks or scope functions, chosen by the
 * functionId given at construction. invoke casts p1 to the type the chosen target takes (String,
 * LoyaltyCardData, MenuProductUIModel, Boolean, CartItemUIModel or p3.e0_2) and returns the
 * target's result unchanged. Ids 0 to 12 go to ComposableSingletons$CartDrawerScreenKt, 13 to 20
 * go to the join-perks, loyalty-card and cart-item scope functions, and 21 onward go to
 * ComposableSingletons$CartItemKt. Every id above 28 lands on the last of these.
 */
package com.mobile.potbelly.compose.cart;

import com.mobile.potbelly.compose.cart.itemslist.CartItemKt;
import com.mobile.potbelly.compose.cart.itemslist.ComposableSingletons$CartItemKt;
import com.mobile.potbelly.compose.cart.model.CartItemUIModel;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;

import kotlin.jvm.functions.Function1;

public final class ComposableSingletonAccessor implements Function1 {
    /**
     * Fixed for the life of the instance, so one object always calls the same target. Negative
     * values also fall to the default branch.
     */
    public final int functionId;

    public ComposableSingletonAccessor(int functionId) {
        this.functionId = functionId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.functionId) {
            case 0:
                return ComposableSingletons$CartDrawerScreenKt.firstStringCallback((String) p1);
            case 1:
                return ComposableSingletons$CartDrawerScreenKt.secondStringCallback((String) p1);
            case 2:
                return ComposableSingletons$CartDrawerScreenKt.loyaltyCardCallback((LoyaltyCardData) p1);
            case 3:
                return ComposableSingletons$CartDrawerScreenKt.firstMenuProductCallback((MenuProductUIModel) p1);
            case 4:
                return ComposableSingletons$CartDrawerScreenKt.thirdStringCallback((String) p1);
            case 5:
                return ComposableSingletons$CartDrawerScreenKt.secondMenuProductCallback((MenuProductUIModel) p1);
            case 6:
                // The argument stays boxed as Boolean, so no unboxing happens here and a null p1
                // is forwarded as is.
                return ComposableSingletons$CartDrawerScreenKt.booleanCallback((Boolean) p1);
            case 7:
                return ComposableSingletons$CartDrawerScreenKt.firstCartItemCallback((CartItemUIModel) p1);
            case 8:
                return ComposableSingletons$CartDrawerScreenKt.secondCartItemCallback((CartItemUIModel) p1);
            case 9:
                return ComposableSingletons$CartDrawerScreenKt.thirdCartItemCallback((CartItemUIModel) p1);
            case 10:
                return ComposableSingletons$CartDrawerScreenKt.fourthCartItemCallback((CartItemUIModel) p1);
            case 11:
                return ComposableSingletons$CartDrawerScreenKt.fifthCartItemCallback((CartItemUIModel) p1);
            case 12:
                return ComposableSingletons$CartDrawerScreenKt.sixthCartItemCallback((CartItemUIModel) p1);
            case 13:
                return JoinPerksCardKt.joinPerksCardScope((p3.e0_2) p1);
            case 14:
                // Unlike the neighbouring cases, this calls a static method on LoyaltyCardData
                // itself rather than on a screen-level holder.
                return LoyaltyCardData.loyaltyCardDataCallback((LoyaltyCardData) p1);
            case 15:
                return LoyaltyCardKt.firstLoyaltyCardScope((p3.e0_2) p1);
            case 16:
                return LoyaltyCardKt.secondLoyaltyCardScope((p3.e0_2) p1);
            case 17:
                return LoyaltyCardKt.thirdLoyaltyCardScope((p3.e0_2) p1);
            case 18:
                return LoyaltyCardKt.fourthLoyaltyCardScope((p3.e0_2) p1);
            case 19:
                // Cases 19 and 20 reach CartItemKt directly with a p3.e0_2, while cases 21 onward
                // use the separate ComposableSingletons$CartItemKt holder with a CartItemUIModel.
                return CartItemKt.firstCartItemScope((p3.e0_2) p1);
            case 20:
                return CartItemKt.secondCartItemScope((p3.e0_2) p1);
            case 21:
                return ComposableSingletons$CartItemKt.firstCartItemCallback((CartItemUIModel) p1);
            case 22:
                return ComposableSingletons$CartItemKt.secondCartItemCallback((CartItemUIModel) p1);
            case 23:
                return ComposableSingletons$CartItemKt.thirdCartItemCallback((CartItemUIModel) p1);
            case 24:
                return ComposableSingletons$CartItemKt.fourthCartItemCallback((CartItemUIModel) p1);
            case 25:
                return ComposableSingletons$CartItemKt.fifthCartItemCallback((CartItemUIModel) p1);
            case 26:
                return ComposableSingletons$CartItemKt.sixthCartItemCallback((CartItemUIModel) p1);
            case 27:
                return ComposableSingletons$CartItemKt.seventhCartItemCallback((CartItemUIModel) p1);
            case 28:
                return ComposableSingletons$CartItemKt.eighthCartItemCallback((CartItemUIModel) p1);
            default:
                // Handles 29 and every other unmatched id, so an out-of-range id never throws here
                // but runs this callback.
                return ComposableSingletons$CartItemKt.ninthCartItemCallback((CartItemUIModel) p1);
        }
    }
}
