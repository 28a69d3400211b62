/*
 * Holds two untyped argument slots, two function-typed slots, four booleans and two flag words,
 * and replays one of two calls when invoked with a composer and an int. Each constructor sets
 * lambdaId and fills the slots in the order its branch reads them back.
 */
package com.mobile.potbelly.compose.dialogs.permission;

import h2.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.z_2;

// Composable restart lambda; lambdaId selects which composable is re-invoked.
public final class PermissionDialogContentFunction implements Function2 {
    public final int lambdaId;
    public final Object firstArgument;
    public final boolean firstFlag;
    /**
     * Declared as nv.e_2 but cast to Function1 in case 0 and to dw.a_2 in the default branch, so
     * the stored object must fit the branch its lambdaId picks.
     */
    public final nv.e_2 firstFunction;
    public final Object secondArgument;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final nv.e_2 secondFunction;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fixes lambdaId to 1, which reaches the default branch.
     */
    public PermissionDialogContentFunction(String str, boolean z, dw.a_2 function0, q_2 modifier, boolean z2, boolean z3, boolean z4, dw.a_2 function02, int i, int i2) {
        lambdaId = 1;
        firstArgument = str;
        firstFlag = z;
        firstFunction = function0;
        secondArgument = modifier;
        secondFlag = z2;
        thirdFlag = z3;
        fourthFlag = z4;
        secondFunction = function02;
        changedFlags = i;
        defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 has its own case; 1 and any other value use the default branch.
        switch (lambdaId) {
            case 0:
                {
                    Function1 firstCallback = (Function1) firstArgument;
                    Function1 secondCallback = (Function1) firstFunction;
                    Function1 thirdCallback = (Function1) secondArgument;
                    Function1 fourthCallback = (Function1) secondFunction;
                    s1.n composer = (s1.n) obj;
                    int intValue = (Integer) obj2;
                    return DialogsPermissionKt.permissionDialogsContent(firstFlag, secondFlag, thirdFlag, firstCallback, secondCallback, thirdCallback, fourthCallback, fourthFlag, changedFlags, defaultFlags, composer, intValue);
                }
            default:
                {
                    String text = (String) firstArgument;
                    dw.a_2 firstAction = (dw.a_2) firstFunction;
                    q_2 modifier = (q_2) secondArgument;
                    dw.a_2 secondAction = (dw.a_2) secondFunction;
                    s1.n composer = (s1.n) obj;
                    ((Integer) obj2).getClass();
                    // Forwards changedFlags with bit 0 forced on, so 4 becomes 5 before z_2.K, in
                    // place of the incoming int that case 0 passes.
                    int updatedChanged = z_2.K(changedFlags | 1);
                    sw.b_2.c(text, firstFlag, firstAction, modifier, secondFlag, thirdFlag, fourthFlag, secondAction, composer, updatedChanged, defaultFlags);
                    return a0_2.a;
                }
        }
    }

    /**
     * Fixes lambdaId to 0; the four callbacks go to firstArgument, firstFunction, secondArgument
     * and secondFunction in that order, matching the casts in case 0.
     */
    public PermissionDialogContentFunction(boolean z, boolean z2, boolean z3, Function1 function1, Function1 function12, Function1 function13, Function1 function14, boolean z4, int i, int i2) {
        lambdaId = 0;
        firstFlag = z;
        secondFlag = z2;
        thirdFlag = z3;
        firstArgument = function1;
        firstFunction = function12;
        secondArgument = function13;
        secondFunction = function14;
        fourthFlag = z4;
        changedFlags = i;
        defaultFlags = i2;
    }
}
