/*
 * Stores four untyped argument slots, two booleans and two int flag words, then replays one of
 * four calls when invoked with a composer and an int. Each constructor fixes lambdaId and decides
 * which argument lands in which slot, and invoke casts the slots back to the types that branch
 * expects, so slot layout and id must stay matched. The same field holds different types per id:
 * secondArgument is a List for id 1 but a q_2 for id 3.
 */
package com.mobile.potbelly.compose.dialogs.permission;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.ComboPagePositionData;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState;
import com.mobile.potbelly.compose.ui.BottomSheetData;
import com.mobile.potbelly.compose.ui.BottomSheetType;
import com.mobile.potbelly.compose.ui.CustomBottomSheetKt;

import h2.q_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.z_2;

// Composable restart lambda; lambdaId selects which composable is re-invoked.
public final class PermissionDialogBottomSheetFunction implements Function2 {
    /**
     * Chooses the branch in invoke; the two dedicated constructors set 0 or 3, and the general one
     * takes any caller value.
     */
    public final int lambdaId;
    /**
     * The Object slots are reused across branches, so their meaning depends on lambdaId; a
     * mismatched value throws ClassCastException only when invoke runs.
     */
    public final Object secondArgument;
    public final Object thirdArgument;
    public final boolean firstFlag;
    public final Object fourthArgument;
    public final boolean secondFlag;
    public final Object firstArgument;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fixes lambdaId to 3, so these values reach the default branch; the callback is stored in
     * firstArgument while the modifier goes to secondArgument.
     */
    public PermissionDialogBottomSheetFunction(q_2 modifier, String str, boolean z, String str2, boolean z2, Function1 function1, int i, int i2) {
        lambdaId = 3;
        secondArgument = modifier;
        thirdArgument = str;
        firstFlag = z;
        fourthArgument = str2;
        secondFlag = z2;
        firstArgument = function1;
        changedFlags = i;
        defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0, 1 and 2 have their own cases; 3 and any other value take the default branch.
        switch (lambdaId) {
            case 0:
                {
                    Function1 firstCallback = (Function1) firstArgument;
                    Function1 secondCallback = (Function1) secondArgument;
                    Function1 thirdCallback = (Function1) thirdArgument;
                    Function1 fourthCallback = (Function1) fourthArgument;
                    s1.n composer = (s1.n) obj;
                    int intValue = (Integer) obj2;
                    // Id 0 passes the stored changedFlags and defaultFlags unchanged, followed by
                    // the composer and the incoming int.
                    return DialogsPermissionKt.permissionDialogsLayout(firstFlag, secondFlag, firstCallback, secondCallback, thirdCallback, fourthCallback, changedFlags, defaultFlags, composer, intValue);
                }
            case 1:
                {
                    ComboPagePositionData positionData = (ComboPagePositionData) firstArgument;
                    List items = (List) secondArgument;
                    ProductCustomizationState state = (ProductCustomizationState) thirdArgument;
                    MenuProductUIModel product = (MenuProductUIModel) fourthArgument;
                    s1.n composer = (s1.n) obj;
                    int intValue = (Integer) obj2;
                    return ProductCustomizationScreenKt.comboProductContent(positionData, items, state, product, firstFlag, secondFlag, changedFlags, defaultFlags, composer, intValue);
                }
            case 2:
                {
                    BottomSheetType type = (BottomSheetType) firstArgument;
                    BottomSheetData data = (BottomSheetData) secondArgument;
                    dw.a_2 action = (dw.a_2) thirdArgument;
                    q_2 modifier = (q_2) fourthArgument;
                    s1.n composer = (s1.n) obj;
                    int intValue = (Integer) obj2;
                    return CustomBottomSheetKt.customBottomSheetContent(type, data, action, modifier, firstFlag, secondFlag, changedFlags, defaultFlags, composer, intValue);
                }
            default:
                {
                    q_2 modifier = (q_2) secondArgument;
                    String firstText = (String) thirdArgument;
                    String secondText = (String) fourthArgument;
                    Function1 callback = (Function1) firstArgument;
                    s1.n composer = (s1.n) obj;
                    ((Integer) obj2).getClass();
                    // Sets bit 0 of changedFlags before passing it through z_2.K, so changedFlags
                    // 6 becomes 7; the other branches pass the raw flags plus the incoming int
                    // instead.
                    int updatedChanged = z_2.K(changedFlags | 1);
                    io.sentry.config.a_2.d(modifier, firstText, firstFlag, secondText, secondFlag, callback, composer, updatedChanged, defaultFlags);
                    // Returns a0_2.a rather than the result of the call above.
                    return a0_2.a;
                }
        }
    }

    /**
     * Takes lambdaId as its last argument, so it is the constructor that builds ids 1 and 2;
     * callers must pass the slots in the order that branch casts them.
     */
    public PermissionDialogBottomSheetFunction(Object obj, Object obj2, Object obj3, Object obj4, boolean z, boolean z2, int i, int i2, int i3) {
        lambdaId = i3;
        firstArgument = obj;
        secondArgument = obj2;
        thirdArgument = obj3;
        fourthArgument = obj4;
        firstFlag = z;
        secondFlag = z2;
        changedFlags = i;
        defaultFlags = i2;
    }

    /**
     * Fixes lambdaId to 0; the four callbacks fill the slots from first to fourth, matching the
     * casts in case 0.
     */
    public PermissionDialogBottomSheetFunction(boolean z, boolean z2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i, int i2) {
        lambdaId = 0;
        firstFlag = z;
        secondFlag = z2;
        firstArgument = function1;
        secondArgument = function12;
        thirdArgument = function13;
        fourthArgument = function14;
        changedFlags = i;
        defaultFlags = i2;
    }
}
