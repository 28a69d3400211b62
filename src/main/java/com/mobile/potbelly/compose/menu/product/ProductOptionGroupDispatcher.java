/*
 * Holds four captured values in generic fields and, on invoke, casts them back to what the chosen
 * case needs, adding the receiver, composer and changed arguments. One constructor fixes kind 0
 * for the dressing confirm item, and one fixes kind 2 for a labelled item drawn inline. The
 * general constructor takes kind explicitly: 1 gives the reward details sheet and any other value
 * gives the sign-up sheet.
 */
package com.mobile.potbelly.compose.menu.product;

import com.mobile.potbelly.compose.authentication.signup.SignUpBottomSheetScreenKt;
import com.mobile.potbelly.compose.authentication.signup.SignUpScreenState;
import com.mobile.potbelly.compose.dialogs.alert.DressingDialogState;
import com.mobile.potbelly.compose.perk.PerksRewardsState;
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel;
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt;

import dw.o_2;

import k0.b_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import l0.y_2;

import app.ui4.i8_2;

import n0.c_2;

import nv.a0_2;

import s1.n;
import s1.r_2;
import s1.w2_2;
import s1.z0_2;

/**
 * Scoped composable content with four captured values; {@code kind} selects the content.
 */
public final class ProductOptionGroupDispatcher implements o_2 {
    public final int kind;
    /**
     * The field names fit kind 0 only; kind 2, for example, keeps the label function in group and
     * the click callback in dialogState.
     */
    public final Object group;
    public final Object scope;
    public final Object dialogState;
    public final Object otherGroup;

    public ProductOptionGroupDispatcher(ProductOptionGroupUIModel group, z0_2 scope, DressingDialogState dialogState, ProductOptionGroupUIModel otherGroup) {
        this.kind = 0;
        this.group = group;
        this.scope = scope;
        this.dialogState = dialogState;
        this.otherGroup = otherGroup;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                return ProductCustomizationScreenKt.addDressingConfirmItem(
                        (ProductOptionGroupUIModel) this.group, (z0_2) this.scope, (DressingDialogState) this.dialogState,
                        (ProductOptionGroupUIModel) this.otherGroup, (c_2) receiver, (n) composerArg, (Integer) changedArg);
            case 1:
                return PerksRewardsScreenKt.rewardDetailsSheetContent((AvailableRewardUIModel) this.group, (PerksRewardsState) this.otherGroup,
                        (CoroutineScope) this.scope, (i8_2) this.dialogState, (y_2) receiver, (n) composerArg, (Integer) changedArg);
            case 2: {
                Function2 label = (Function2) this.group;
                o_2 content = (o_2) this.scope;
                dw.a_2 onClick = (dw.a_2) this.dialogState;
                g0.c_2 itemScope = (g0.c_2) receiver;
                n composer = (n) composerArg;
                int changed = (Integer) changedArg;
                // Compose restart logic: record whether the scope changed, then draw or skip.
                if ((changed & 6) == 0) {
                    // Runs only when bits 1 and 2 are both clear, and then sets 4 or 2 according
                    // to the result of g on the scope. An incoming value that already has either
                    // bit set is kept as it is.
                    changed |= ((r_2) composer).g(itemScope) ? 4 : 2;
                }
                // This is false only when bits 0, 1 and 4 read 0, 1 and 1. Changed 18 (0x12) masks
                // to 18 and skips drawing, while 4 masks to 0 and draws, as does 19 because bit 0
                // is set.
                boolean shouldDraw = (changed & 0x13) != 18;
                int skipFlag = changed & 1;
                r_2 composerImpl = (r_2) composer;
                if (composerImpl.P(skipFlag, shouldDraw)) {
                    // The label function, called with the composer and 0, yields the text. The
                    // text is checked, and b_2.c gets the blank-label message when that check
                    // matches.
                    String text = (String) label.invoke(composerImpl, 0);
                    if (cz.o_2.S0(text)) {
                        b_2.c("Label must not be blank");
                    }
                    Boolean enabled = Boolean.TRUE;
                    // Lifts bits 1 to 3 of changed to bits 10 to 12 and drops the rest: 4 becomes
                    // 0x800 and 6 becomes 0xC00.
                    Integer flags = changed << 9 & 0x1c00;
                    g0.b_2.a.a(text, enabled, itemScope, content, onClick, composerImpl, flags);
                } else {
                    composerImpl.S();
                }
                return a0_2.a;
            }
            default:
                return SignUpBottomSheetScreenKt.signUpBottomSheetContent((SignUpScreenState) this.group, (w2_2) this.otherGroup,
                        (w2_2) this.scope, (w2_2) this.dialogState, (y_2) receiver, (n) composerArg, (Integer) changedArg);
        }
    }

    /**
     * The arguments come in the order group, otherGroup, scope, dialogState, which is not field
     * order. Kind 1 expects a reward model, a rewards state, a coroutine scope and an i8_2 in
     * those places.
     */
    public ProductOptionGroupDispatcher(Object group, Object otherGroup, Object scope, Object dialogState, int kind) {
        this.kind = kind;
        this.group = group;
        this.otherGroup = otherGroup;
        this.scope = scope;
        this.dialogState = dialogState;
    }

    public ProductOptionGroupDispatcher(Function2 label, g0.d_2 listScope, o_2 content, dw.a_2 onClick) {
        this.kind = 2;
        this.group = label;
        this.otherGroup = listScope;
        this.scope = content;
        this.dialogState = onClick;
    }
}
