/*
 * Holds the arguments of one of two bottom sheet composables and, on invoke with an s1.n and an
 * Integer, passes them back to the matching function. The first constructor sets kind 1 and routes
 * to CustomBottomSheetKt.recomposeCustomBottomSheet. The second sets kind 0 and routes to
 * DialogsKt.recomposeSheetDialog. The three Object slots are shared by both layouts, so each
 * branch casts them to the types its own constructor stored.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import com.mobile.potbelly.compose.ui.CustomBottomSheetKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetDialogComposable implements Function2 {

    // Selects which sheet composable is restarted; each constructor fixes its own kind.
    public final int kind;
    public final String text;
    public final int intA;
    public final int intB;
    public final String label;
    /**
     * For kind 0, slotOne holds a String, slotTwo an m1.ob and slotThree a CoroutineScope. For
     * kind 1, all three hold dw.a_2 values.
     */
    public final Object slotOne;
    public final Object slotTwo;
    public final Object slotThree;
    public final int intC;

    public BottomSheetDialogComposable(String text, int intA, int intB, String label, dw.a_2 firstAction, dw.a_2 secondAction, dw.a_2 thirdAction, int intC) {
        this.kind = 1;
        this.text = text;
        this.intA = intA;
        this.intB = intB;
        this.label = label;
        this.slotOne = firstAction;
        this.slotTwo = secondAction;
        this.slotThree = thirdAction;
        this.intC = intC;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The call order differs from the field order: slotOne, filled from str3 by the
                // kind 0 constructor, is passed after the scope and just before intB.
                return DialogsKt.recomposeSheetDialog(this.text, this.label, this.intA, (m1.ob) this.slotTwo, (CoroutineScope) this.slotThree, (String) this.slotOne, this.intB, this.intC, (s1.n) obj, ((Integer) obj2).intValue());
            default:
                s1.n composer = (s1.n) obj;
                return CustomBottomSheetKt.recomposeCustomBottomSheet(this.text, this.intA, this.intB, this.label, (dw.a_2) this.slotOne, (dw.a_2) this.slotTwo, (dw.a_2) this.slotThree, this.intC, composer, ((Integer) obj2).intValue());
        }
    }

    /**
     * The three slots take the sheet state, the scope and the trailing string, which are exactly
     * the types the kind 0 branch casts to.
     */
    public BottomSheetDialogComposable(String text, String label, int intA, m1.ob sheetState, CoroutineScope coroutineScope, String str3, int intB, int intC) {
        this.kind = 0;
        this.text = text;
        this.label = label;
        this.intA = intA;
        this.slotTwo = sheetState;
        this.slotThree = coroutineScope;
        this.slotOne = str3;
        this.intB = intB;
        this.intC = intC;
    }
}
