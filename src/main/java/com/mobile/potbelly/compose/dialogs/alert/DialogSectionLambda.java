/*
 * Routes seven composables that each take a modifier and a string, plus a changed value and a
 * defaults value, chosen by classId. Six branches forward the caller's int to dialog, menu,
 * order-history, bottom-sheet or inline-error helpers and return their result. The default branch
 * draws a CVC label directly and returns a0_2.a. Three constructors with different argument orders
 * fill the same four fields.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import com.mobile.potbelly.compose.errors.InlineErrorKt;
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.OrderHistoryScreenKt;
import com.mobile.potbelly.compose.ui.CustomBottomSheetKt;

import app.ui.compose2.CvcComposablesKt;

import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.z_2;

public final class DialogSectionLambda implements Function2 {
    public final int classId;
    /**
     * Passed as the first argument to every branch.
     */
    public final h2.q_2 modifier;
    public final String text;
    /**
     * Forwarded as is to cases 0 to 5, while the default branch sets bit 0 first, so 6 becomes 7.
     */
    public final int changed;
    public final int defaults;

    /**
     * Fixes classId to 5, so invoke always calls InlineErrorRecompose.
     */
    public DialogSectionLambda(h2.q_2 modifier, String text, int changed, int defaults) {
        this.classId = 5;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                s1.n composer = (s1.n) obj;
                int intValue = (Integer) obj2;
                return DialogsKt.fallbackTooltipUpdate(this.modifier, this.text, this.changed, this.defaults, composer, intValue);
            case 1:
                s1.n composer2 = (s1.n) obj;
                int intValue2 = (Integer) obj2;
                return DialogsKt.warningBannerUpdate(this.modifier, this.text, this.changed, this.defaults, composer2, intValue2);
            case 2:
                s1.n composer3 = (s1.n) obj;
                int intValue3 = (Integer) obj2;
                return MenuItemsListScreenKt.carouselHeaderSlot(this.modifier, this.text, this.changed, this.defaults, composer3, intValue3);
            case 3:
                s1.n composer4 = (s1.n) obj;
                int intValue4 = (Integer) obj2;
                return OrderHistoryScreenKt.orderStatusWrapper(this.modifier, this.text, this.changed, this.defaults, composer4, intValue4);
            case 4:
                s1.n composer5 = (s1.n) obj;
                int intValue5 = (Integer) obj2;
                return CustomBottomSheetKt.replacementWarningBoxContent(this.modifier, this.text, this.changed, this.defaults, composer5, intValue5);
            case 5:
                s1.n composer6 = (s1.n) obj;
                int intValue6 = (Integer) obj2;
                // Reached by the modifier-first constructor, which sets classId 5.
                return InlineErrorKt.InlineErrorRecompose(this.modifier, this.text, this.changed, this.defaults, composer6, intValue6);
            // Reached for classId 6 and for any other value outside 0 to 5.
            default:
                s1.n composer7 = (s1.n) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = z_2.K(this.changed | 1);
                // Unlike the other branches, the adjusted flags come before the composer and
                // defaults comes after it.
                CvcComposablesKt.LabelText(this.modifier, this.text, updatedFlags, composer7, this.defaults);
                return a0_2.a;
        }
    }

    /**
     * Fixes classId to 3, so invoke always calls orderStatusWrapper.
     */
    public DialogSectionLambda(String text, int changed, h2.q_2 modifier, int defaults) {
        this.classId = 3;
        this.text = text;
        this.changed = changed;
        this.modifier = modifier;
        this.defaults = defaults;
    }

    /**
     * The general constructor puts text before modifier and takes classId last, so the order
     * differs from the other two constructors.
     */
    public DialogSectionLambda(String text, h2.q_2 modifier, int changed, int defaults, int classId) {
        this.classId = classId;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
