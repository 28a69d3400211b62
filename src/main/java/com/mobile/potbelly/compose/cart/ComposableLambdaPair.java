/*
 * Holds the arguments of one of two large rendering calls so they can run later as a Function2 of
 * an n value and a boxed int. The reward customization constructor sets functionId to 1 and the
 * promo-code one sets it to 0. Each constructor spreads its arguments over shared generic fields,
 * and invoke casts them back and forwards them in the target's order with changed1, changed2 and
 * the two invoke values. What each generic field holds depends on functionId, so the constructors
 * and the two branches must stay in step.
 */
package com.mobile.potbelly.compose.cart;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks;
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardCustomizeInformationContainerKt;
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardCustomizeInformationHeaderData;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.n;

public final class ComposableLambdaPair implements Function2 {
    public final int functionId;
    /**
     * Forwarded uncast to both targets. It is the first argument in branch 0 and the second in the
     * default branch.
     */
    public final List listArg;
    public final Object firstArg;
    /**
     * firstFlag and secondFlag keep the same positions in both calls, right after the header data
     * or the promo value.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object fourthArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object sixthArg;
    public final Object fifthArg;
    /**
     * thirdFlag is placed after the text in one call and after CartStrings in the other, in both
     * cases just before the list or ints that follow.
     */
    public final boolean thirdFlag;
    public final int changed1;
    public final int changed2;

    /**
     * Maps model to firstArg, header to secondArg, layout value to thirdArg, text to fourthArg,
     * callbacks to fifthArg and the second list to sixthArg, which is the order the default branch
     * reads them back.
     */
    public ComposableLambdaPair(MenuProductUIModel menuProductUIModel, List list, RewardCustomizeInformationHeaderData rewardCustomizeInformationHeaderData, boolean firstFlag, boolean secondFlag, o0.b0_2 layoutValue, String str, boolean thirdFlag, OptionClickCallbacks optionClickCallbacks, List list2, int changed1, int changed2) {
        this.functionId = 1;
        this.firstArg = menuProductUIModel;
        this.listArg = list;
        this.secondArg = rewardCustomizeInformationHeaderData;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdArg = layoutValue;
        this.fourthArg = str;
        this.thirdFlag = thirdFlag;
        this.fifthArg = optionClickCallbacks;
        this.sixthArg = list2;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Only the two constructors set functionId, so it is always 0 or 1. Any other value would
        // also reach the default branch.
        switch (this.functionId) {
            case 0: {
                PromoCodeState promoCodeState = (PromoCodeState) this.firstArg;
                wb.s_2 value = (wb.s_2) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                dw.a_2 firstAction = (dw.a_2) this.fourthArg;
                dw.a_2 secondAction = (dw.a_2) this.fifthArg;
                // sixthArg holds CartStrings here but a List in the default branch, so the field's
                // type follows functionId.
                CartStrings cartStrings = (CartStrings) this.sixthArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                // listArg leads this call, ahead of the promo state; changed1 and changed2 come
                // before the two invoke values.
                return CartDrawerScreenKt.availableRewardsOfferList(this.listArg, promoCodeState, value, this.firstFlag, this.secondFlag, callback, firstAction, secondAction, cartStrings, this.thirdFlag, this.changed1, this.changed2, composer, intValue);
            }
            default: {
                MenuProductUIModel menuProductUIModel = (MenuProductUIModel) this.firstArg;
                RewardCustomizeInformationHeaderData headerData = (RewardCustomizeInformationHeaderData) this.secondArg;
                o0.b0_2 layoutValue = (o0.b0_2) this.thirdArg;
                String text = (String) this.fourthArg;
                OptionClickCallbacks optionClickCallbacks = (OptionClickCallbacks) this.fifthArg;
                List items = (List) this.sixthArg;
                n composer = (n) p1;
                int intValue = ((Integer) p2).intValue();
                return RewardCustomizeInformationContainerKt.rewardCustomizeInformationContainer(menuProductUIModel, this.listArg, headerData, this.firstFlag, this.secondFlag, layoutValue, text, this.thirdFlag, optionClickCallbacks, items, this.changed1, this.changed2, composer, intValue);
            }
        }
    }

    /**
     * Unlike the other constructor, the callback lands in thirdArg and the two actions in
     * fourthArg and fifthArg, which is where case 0 casts them from.
     */
    public ComposableLambdaPair(List list, PromoCodeState promoCodeState, wb.s_2 value, boolean firstFlag, boolean secondFlag, Function1 callback, dw.a_2 firstAction, dw.a_2 secondAction, CartStrings cartStrings, boolean thirdFlag, int changed1, int changed2) {
        this.functionId = 0;
        this.listArg = list;
        this.firstArg = promoCodeState;
        this.secondArg = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdArg = callback;
        this.fourthArg = firstAction;
        this.fifthArg = secondAction;
        this.sixthArg = cartStrings;
        this.thirdFlag = thirdFlag;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }
}
