/*
 * Holds the captured arguments of one of nine composable content calls in four untyped slots plus
 * two ints. On invoke with an s1.n and an Integer, it casts the slots to the types the selected
 * call takes and makes that call. The general constructor takes the selector last, while two typed
 * constructors fix it at 2 and 0 so their slot types always match. Cases 0 to 3, 6 and 7 forward
 * the Integer's value and return the target's result. Cases 4, 5 and the default instead pass a
 * value derived from flags and return the constant nv.a0_2.a.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel;
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;
import com.mobile.potbelly.compose.order.location.ui.RestaurantItemKt;
import com.mobile.potbelly.compose.orderexperience.ExperienceSurveyScreenKt;
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel;
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.OrderHistoryScreenKt;
import com.mobile.potbelly.compose.ui.text.PotbellySecureOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData;
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration;

import app.ui.a2_2;

import app.ui2.k5_2;
import app.ui2.x0_2;
import app.ui2.y3_2;
import app.ui2.z0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.m1_2;

public final class OptionComposableLambda implements Function2 {
    public final int selector;
    /**
     * Passed to every target. In cases 4, 5 and the default it is first ORed with 1 before going
     * through s1.z_2.K, so 6 becomes 7 while 7 stays 7.
     */
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Passed to every target unchanged; unlike flags, it is never altered.
     */
    public final int flags2;

    /**
     * The four objects map to first through fourth in order. The caller must pass objects that
     * match the casts of the branch that i12 selects, or invoke throws ClassCastException.
     */
    public OptionComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, int i10, int i11, int i12) {
        this.selector = i12;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flags = i10;
        this.flags2 = i11;
    }

    /**
     * Selector 2 takes a recent order and three Function1 callbacks. Case 2 forwards them with
     * flags first and flags2 after the callbacks.
     */
    public OptionComposableLambda(int flags, MenuRecentOrderUIModel first, Function1 second, Function1 third, Function1 fourth, int flags2) {
        this.selector = 2;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags2 = flags2;
    }

    /**
     * Selector 0 takes the option list, its group, the click callback and an m1_2. Case 0 places
     * flags between the callback and the m1_2 in the call it makes.
     */
    public OptionComposableLambda(List first, ProductOptionGroupUIModel second, dw.o_2 third, int flags, m1_2 fourth, int flags2) {
        this.selector = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.fourth = fourth;
        this.flags2 = flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                List<?> list = (List) this.first;
                ProductOptionGroupUIModel productOptionGroupUIModel = (ProductOptionGroupUIModel) this.second;
                dw.o_2 callback3 = (dw.o_2) this.third;
                m1_2 animationState = (m1_2) this.fourth;
                s1.n composer = (s1.n) obj;
                // The Integer is unboxed, so a null second argument throws NullPointerException
                // here and in the other unboxing cases.
                int intValue = ((Integer) obj2).intValue();
                return LevelsModifierCardKt.levelsModifierCardContent(list, productOptionGroupUIModel, callback3, this.flags, animationState, this.flags2, composer, intValue);
            case 1:
                h2.q_2 modifier2 = (h2.q_2) this.first;
                AvailableRewardUIModel availableRewardUIModel = (AvailableRewardUIModel) this.second;
                dw.a_2 function0 = (dw.a_2) this.third;
                String str = (String) this.fourth;
                s1.n composer2 = (s1.n) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PerksRewardsScreenKt.availableRewardItemContent(modifier2, availableRewardUIModel, function0, str, this.flags, this.flags2, composer2, intValue2);
            case 2:
                MenuRecentOrderUIModel menuRecentOrderUIModel = (MenuRecentOrderUIModel) this.first;
                Function1 function1 = (Function1) this.second;
                Function1 function12 = (Function1) this.third;
                Function1 function13 = (Function1) this.fourth;
                s1.n composer3 = (s1.n) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return OrderHistoryScreenKt.orderHistoryCardWrapper(this.flags, menuRecentOrderUIModel, function1, function12, function13, this.flags2, composer3, intValue3);
            case 3:
                TextFieldTextUIData textFieldTextUIData = (TextFieldTextUIData) this.first;
                String str2 = (String) this.second;
                h2.q_2 modifier22 = (h2.q_2) this.third;
                TextFieldUIConfiguration textFieldUIConfiguration = (TextFieldUIConfiguration) this.fourth;
                s1.n composer4 = (s1.n) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return PotbellySecureOutlinedTextFieldKt.secureOutlinedTextFieldContent(textFieldTextUIData, str2, modifier22, textFieldUIConfiguration, this.flags, this.flags2, composer4, intValue4);
            case 4:
                x0_2 firstValue = (x0_2) this.first;
                k5_2 resolvedTheme = (k5_2) this.second;
                y3_2 thirdValue = (y3_2) this.third;
                a2.i_2 composableLambdaImpl = (a2.i_2) this.fourth;
                s1.n composer5 = (s1.n) obj;
                ((Integer) obj2).getClass();
                // The cast on the line above only checks that the second argument is an Integer
                // and throws on null; its value goes unused. The target gets flags|1 through
                // s1.z_2.K, followed by flags2.
                z0_2.g(firstValue, resolvedTheme, thirdValue, composableLambdaImpl, composer5, s1.z_2.K(this.flags | 1), this.flags2);
                // This branch returns a fixed constant, not a result from the target call.
                return nv.a0_2.a;
            case 5:
                String str3 = (String) this.first;
                h2.q_2 modifier23 = (h2.q_2) this.second;
                p8.u_2 dateTimeUtils2 = (p8.u_2) this.third;
                l0.g_2 fourthValue = (l0.g_2) this.fourth;
                s1.n composer6 = (s1.n) obj;
                ((Integer) obj2).getClass();
                // Follows the same shape as case 4, here for a string, an h2.q_2, a p8.u_2 and an
                // l0.g_2.
                mh.n.d(str3, modifier23, dateTimeUtils2, fourthValue, composer6, s1.z_2.K(this.flags | 1), this.flags2);
                return nv.a0_2.a;
            case 6:
                RestaurantUIModel restaurantUIModel = (RestaurantUIModel) this.first;
                String str4 = (String) this.second;
                h2.q_2 modifier24 = (h2.q_2) this.third;
                m1_2 animationState2 = (m1_2) this.fourth;
                s1.n composer7 = (s1.n) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return RestaurantItemKt.unavailableRestaurantInformationContent(restaurantUIModel, str4, modifier24, animationState2, this.flags, this.flags2, composer7, intValue5);
            case 7:
                String str5 = (String) this.first;
                h2.q_2 modifier25 = (h2.q_2) this.second;
                String str6 = (String) this.third;
                dw.a_2 function02 = (dw.a_2) this.fourth;
                s1.n composer8 = (s1.n) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return ExperienceSurveyScreenKt.surveyLinkButtonComposable(str5, modifier25, str6, function02, this.flags, this.flags2, composer8, intValue6);
            // Reached by selector 8 and any value other than 0 to 7. Two a2.i_2 slots come first,
            // then an h2.q_2 and an a2_2, and the flags handling follows case 4.
            default:
                a2.i_2 composableLambdaImpl2 = (a2.i_2) this.first;
                a2.i_2 composableLambdaImpl3 = (a2.i_2) this.second;
                h2.q_2 modifier26 = (h2.q_2) this.third;
                a2_2 pointerState = (a2_2) this.fourth;
                s1.n composer9 = (s1.n) obj;
                ((Integer) obj2).getClass();
                tc.a_2.c(composableLambdaImpl2, composableLambdaImpl3, modifier26, pointerState, composer9, s1.z_2.K(this.flags | 1), this.flags2);
                return nv.a0_2.a;
        }
    }
}
