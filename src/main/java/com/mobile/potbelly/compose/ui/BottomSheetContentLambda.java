/*
 * Defers one of two composable calls until a composer and change bits are available, passing along
 * the stored content action, modifier and two ints. classId 0 runs
 * CustomBottomSheetKt.rewardCloseButtonContent; any other value runs
 * ContactInfoBottomSheetKt.invokeContactInfoBottomSheet.
 */
package com.mobile.potbelly.compose.ui;

import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.ContactInfoBottomSheetKt;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class BottomSheetContentLambda implements Function2 {
    public final int classId;
    public final dw.a_2 content;
    public final q_2 modifier;
    public final int changed;
    public final int changedDefault;

    public BottomSheetContentLambda(dw.a_2 content, q_2 modifier, int changed, int changedDefault, int classId) {
        this.classId = classId;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0:
                {
                    n composer = (n) composerArg;
                    int intValue = (Integer) changedArg;
                    // changed and changedDefault were fixed at construction, while intValue is the
                    // bit set supplied at this call; the callee receives all three.
                    return CustomBottomSheetKt.rewardCloseButtonContent(content, modifier, changed, changedDefault, composer, intValue);
                }
            default:
                {
                    n composer = (n) composerArg;
                    int intValue = (Integer) changedArg;
                    return ContactInfoBottomSheetKt.invokeContactInfoBottomSheet(content, modifier, changed, changedDefault, composer, intValue);
                }
        }
    }
}
