/*
 * Packs seven composable callbacks into one Function2 class that stores two untyped values, two
 * ints and a boolean. Each constructor fixes its own field layout, and each invoke branch casts
 * those untyped fields back to the types that its target helper expects. Branches 0 to 3 forward
 * the caller's int and return the helper's result. Branches 4 to the default instead feed one of
 * the stored ints through z_2.K with bit 0 set and return a0_2.a. A field's meaning therefore
 * depends on classId and on the constructor that set it.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;
import com.mobile.potbelly.compose.menu.product.options.IncludesItemCardKt;
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationDetailsState;
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationScreenKt;
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel;
import com.mobile.potbelly.compose.ui.CustomBottomSheetKt;

import dates.DateItem;

import datetime.DateTimeUtils2;

import app.ui.helpers.ComposeHelpers;

import kotlin.jvm.functions.Function2;

import nv.a0_2;

import app.order.Order2;

import s1.z_2;

import s3.t0_2;

import screens.RewardItem;
import screens.RewardOption;
import screens.RewardOptionsKt;

public final class DialogLayoutLambda implements Function2 {
    public final int classId;
    /**
     * Holds a String, a ProductOptionsUIModel, an OrderConfirmationDetailsState, a DateItem, a
     * RewardOption or a RewardItem, depending on classId.
     */
    public final Object firstValue;
    public final int firstNumber;
    /**
     * Holds a t0_2 style, a dw.o_2 callback, an Order2, an AvailableRewardUIModel or an h2.q_2
     * modifier, depending on classId.
     */
    public final Object secondValue;
    public final boolean flag;
    public final int secondNumber;

    /**
     * Title variant that fixes classId to 0 and stores the text in firstValue and the style in
     * secondValue.
     */
    public DialogLayoutLambda(String text, t0_2 textStyle, boolean flag, int firstNumber, int secondNumber) {
        this.classId = 0;
        this.firstValue = text;
        this.secondValue = textStyle;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * General constructor used for branches 2, 4 and 5; the stored types must match what that
     * branch casts, or invoke throws ClassCastException.
     */
    public DialogLayoutLambda(Object firstValue, boolean flag, Object secondValue, int firstNumber, int secondNumber, int classId) {
        this.classId = classId;
        this.firstValue = firstValue;
        this.flag = flag;
        this.secondValue = secondValue;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                s1.n composer = (s1.n) obj;
                int intValue = (Integer) obj2;
                return DialogsKt.legacyDialogTitleUpdate((String) this.firstValue, (t0_2) this.secondValue, this.flag, this.firstNumber, this.secondNumber, composer, intValue);
            case 1:
                s1.n composer2 = (s1.n) obj;
                int intValue2 = (Integer) obj2;
                // firstNumber and secondNumber keep their order here, matching the
                // ProductOptionsUIModel constructor.
                return IncludesItemCardKt.includesItemCardContent((ProductOptionsUIModel) this.firstValue, this.firstNumber, (dw.o_2) this.secondValue, this.flag, this.secondNumber, composer2, intValue2);
            case 2:
                s1.n composer3 = (s1.n) obj;
                int intValue3 = (Integer) obj2;
                return OrderConfirmationScreenKt.orderDetailsContainerContent((OrderConfirmationDetailsState) this.firstValue, this.flag, (Order2) this.secondValue, this.firstNumber, this.secondNumber, composer3, intValue3);
            case 3:
                s1.n composer4 = (s1.n) obj;
                int intValue4 = (Integer) obj2;
                // The reward model sits in secondValue and the string in firstValue, the reverse
                // of the slot order, to match the reward constructor.
                return CustomBottomSheetKt.rewardDetailsHeaderContent((AvailableRewardUIModel) this.secondValue, (String) this.firstValue, this.flag, this.firstNumber, this.secondNumber, composer4, intValue4);
            case 4:
                s1.n composer5 = (s1.n) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on firstNumber, so 2 becomes 3, while secondNumber is passed after
                // the composer untouched.
                DateTimeUtils2.DateTimeRow((DateItem) this.firstValue, this.flag, (h2.q_2) this.secondValue, composer5, z_2.K(this.firstNumber | 1), this.secondNumber);
                return a0_2.a;
            case 5:
                s1.n composer6 = (s1.n) obj;
                ((Integer) obj2).intValue();
                // Same flag handling as the date row: firstNumber gets bit 0 and secondNumber is
                // passed unchanged.
                RewardOptionsKt.RewardOptionRow((RewardOption) this.firstValue, this.flag, (h2.q_2) this.secondValue, composer6, z_2.K(this.firstNumber | 1), this.secondNumber);
                return a0_2.a;
            // Reached by the RewardItem constructor, which sets classId 6, and by any other value
            // not matched above.
            default:
                s1.n composer7 = (s1.n) obj;
                ((Integer) obj2).intValue();
                // Here the roles swap: firstNumber is passed plainly and secondNumber gets bit 0
                // before z_2.K.
                ComposeHelpers.renderAlertMessage(this.flag, (RewardItem) this.firstValue, this.firstNumber, (h2.q_2) this.secondValue, composer7, z_2.K(this.secondNumber | 1));
                return a0_2.a;
        }
    }

    /**
     * Fixes classId to 3; the reward model goes into secondValue and the string into firstValue,
     * as branch 3 reads them.
     */
    public DialogLayoutLambda(AvailableRewardUIModel availableRewardUIModel, String str, boolean flag, int firstNumber, int secondNumber) {
        this.classId = 3;
        this.secondValue = availableRewardUIModel;
        this.firstValue = str;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes classId to 1; the callback is kept in secondValue for the dw.o_2 cast in branch 1.
     */
    public DialogLayoutLambda(ProductOptionsUIModel productOptionsUIModel, int firstNumber, dw.o_2 callback, boolean flag, int secondNumber) {
        this.classId = 1;
        this.firstValue = productOptionsUIModel;
        this.firstNumber = firstNumber;
        this.secondValue = callback;
        this.flag = flag;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes classId to 6, which no case label matches, so invoke uses the default
     * renderAlertMessage branch.
     */
    public DialogLayoutLambda(boolean flag, RewardItem rewardItem, int firstNumber, h2.q_2 modifier, int secondNumber) {
        this.classId = 6;
        this.flag = flag;
        this.firstValue = rewardItem;
        this.firstNumber = firstNumber;
        this.secondValue = modifier;
        this.secondNumber = secondNumber;
    }
}
