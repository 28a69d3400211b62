/*
 * Stores two untyped argument slots, two booleans, an int, a callback slot and a flags int, then
 * replays one of three calls when invoked with a composer and an int. Each constructor fixes
 * lambdaId and places its arguments so that the casts in the matching branch succeed. The same
 * fields carry order tracking callbacks for id 0, receipt item data for id 1, and a modifier and
 * colors for id 2.
 */
package com.mobile.potbelly.compose.dialogs.permission;

import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt;

import app.ui2.k3;
import app.ui2.l1_2;

import h2.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.z_2;

// Composable restart lambda; lambdaId selects which composable is re-invoked.
public final class PermissionReceiptDialogFunction implements Function2 {
    public final int lambdaId;
    public final Object firstArgument;
    public final boolean firstFlag;
    /**
     * Is a plain argument for ids 0 and 1 but the changed flags for id 2, where bit 0 is set
     * before the call.
     */
    public final int intArgument;
    public final boolean secondFlag;
    public final nv.e_2 callback;
    public final Object secondArgument;
    public final int flags;

    /**
     * Fixes lambdaId to 1 for the receipt branch; the Function1 goes to callback and the
     * no-argument action to secondArgument.
     */
    public PermissionReceiptDialogFunction(String str, boolean z, int i, boolean z2, Function1 function1, dw.a_2 function0, int i2) {
        lambdaId = 1;
        firstArgument = str;
        firstFlag = z;
        intArgument = i;
        secondFlag = z2;
        callback = function1;
        secondArgument = function0;
        flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 and 1 have their own cases; 2 and any other value take the default branch.
        switch (lambdaId) {
            case 0:
                {
                    Function1 firstCallback = (Function1) callback;
                    Function2 handler = (Function2) secondArgument;
                    // In id 0, firstArgument holds a callback, which the last constructor placed
                    // there.
                    Function1 secondCallback = (Function1) firstArgument;
                    s1.n composer = (s1.n) obj;
                    int intValue = (Integer) obj2;
                    return OrderTrackingDialogsPermissionKt.trackingDialogsContent(firstFlag, secondFlag, firstCallback, handler, secondCallback, intArgument, flags, composer, intValue);
                }
            case 1:
                {
                    String text = (String) firstArgument;
                    Function1 firstCallback = (Function1) callback;
                    dw.a_2 action = (dw.a_2) secondArgument;
                    s1.n composer = (s1.n) obj;
                    int intValue = (Integer) obj2;
                    return ReceiptScreenKt.renderItemChoicesInfo(text, firstFlag, intArgument, secondFlag, firstCallback, action, flags, composer, intValue);
                }
            default:
                {
                    dw.a_2 action = (dw.a_2) callback;
                    q_2 modifier = (q_2) firstArgument;
                    l1_2 colors = (l1_2) secondArgument;
                    s1.n composer = (s1.n) obj;
                    ((Integer) obj2).getClass();
                    // Sets bit 0 before z_2.K, so intArgument 8 becomes 9; flags is passed
                    // unchanged as the last argument.
                    int updatedChanged = z_2.K(intArgument | 1);
                    k3.a(firstFlag, action, modifier, secondFlag, colors, composer, updatedChanged, flags);
                    return a0_2.a;
                }
        }
    }

    /**
     * Fixes lambdaId to 2; here intArgument is a flags word, not a plain number.
     */
    public PermissionReceiptDialogFunction(boolean z, dw.a_2 function0, q_2 modifier, boolean z2, l1_2 colors, int i, int i2) {
        lambdaId = 2;
        firstFlag = z;
        callback = function0;
        firstArgument = modifier;
        secondFlag = z2;
        secondArgument = colors;
        intArgument = i;
        flags = i2;
    }

    /**
     * Fixes lambdaId to 0; the second Function1 lands in firstArgument, and intArgument carries
     * the int that trackingDialogsContent receives just before flags.
     */
    public PermissionReceiptDialogFunction(boolean z, boolean z2, Function1 function1, Function2 function2, Function1 function12, int i, int i2) {
        lambdaId = 0;
        firstFlag = z;
        secondFlag = z2;
        callback = function1;
        secondArgument = function2;
        firstArgument = function12;
        intArgument = i;
        flags = i2;
    }
}
