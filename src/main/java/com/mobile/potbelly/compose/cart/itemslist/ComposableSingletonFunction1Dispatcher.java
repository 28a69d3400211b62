/*
 * Gathers many unrelated single-argument lambda bodies from the cart, add-credit, alert-dialog and
 * permission-dialog code into one Function1 class. The integer given at construction is final, so
 * an instance always calls the same static method, casting its argument to that method's parameter
 * type and returning that method's result. Callers therefore create one instance per lambda, and
 * the selector number alone decides the argument type they must pass.
 */
package com.mobile.potbelly.compose.cart.itemslist;

import com.mobile.potbelly.compose.cart.model.CartItemUIModel;
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditScreenKt;
import com.mobile.potbelly.compose.checkout.addcredit.ComposableSingletons$AddCreditScreenKt;
import com.mobile.potbelly.compose.dialogs.alert.DialogWithTextFieldState;
import com.mobile.potbelly.compose.dialogs.alert.DialogsKt;
import com.mobile.potbelly.compose.dialogs.alert.GenericAlertDialogWithTextFieldKt;
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionKt;
import com.selnonex.olopay.data.IPaymentMethodParams;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

public final class ComposableSingletonFunction1Dispatcher implements Function1 {
    // Chooses which single-argument lambda body invoke() forwards to.
    public final int selector;

    /**
     * Any int is accepted; 0 through 28 name specific targets and every other value, negative
     * included, reaches the default branch.
     */
    public ComposableSingletonFunction1Dispatcher(int value) {
        this.selector = value;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is cast to the type the chosen target declares, so passing, say, a String
        // with selector 0 throws ClassCastException; null passes every cast and is handed on
        // unchanged.
        switch (this.selector) {
            // Selectors 0 to 4 each take a CartItemUIModel and go to one of five removed-item
            // callbacks.
            case 0:
                return ComposableSingletons$CartItemKt.removedItemCallback1((CartItemUIModel) value);
            case 1:
                return ComposableSingletons$CartItemKt.removedItemCallback2((CartItemUIModel) value);
            case 2:
                return ComposableSingletons$CartItemKt.removedItemCallback3((CartItemUIModel) value);
            case 3:
                return ComposableSingletons$CartItemKt.removedItemCallback4((CartItemUIModel) value);
            case 4:
                return ComposableSingletons$CartItemKt.removedItemCallback5((CartItemUIModel) value);
            case 5:
                // Selector 5 takes an e0_2 value; 6 and 8 take IPaymentMethodParams while 7 and 9
                // take a Boolean, pairing the two AddCreditScreen lambda families by number.
                return AddCreditScreenKt.bottomCtaSemantics((e0_2) value);
            case 6:
                return ComposableSingletons$AddCreditScreenKt.emptyLambda1028001688Params((IPaymentMethodParams) value);
            case 7:
                return ComposableSingletons$AddCreditScreenKt.emptyLambda1028001688Flag((Boolean) value);
            case 8:
                return ComposableSingletons$AddCreditScreenKt.emptyLambda1229223882Params((IPaymentMethodParams) value);
            case 9:
                return ComposableSingletons$AddCreditScreenKt.emptyLambda1229223882Flag((Boolean) value);
            // String inputs appear at 10, 25, 27 and 28; every other case from 11 on takes an
            // e0_2.
            case 10:
                return DialogWithTextFieldState.ignoreTextChange((String) value);
            case 11:
                return DialogsKt.genericDialogSemantics((e0_2) value);
            case 12:
                return DialogsKt.standardDialogSemantics((e0_2) value);
            case 13:
                return DialogsKt.standardDialogTitleSemantics((e0_2) value);
            case 14:
                return DialogsKt.standardDialogSecondarySemantics((e0_2) value);
            case 15:
                return DialogsKt.standardDialogCloseSemantics((e0_2) value);
            case 16:
                return DialogsKt.radioButtonSemanticsEmpty((e0_2) value);
            case 17:
                return DialogsKt.radioButtonSemantics((e0_2) value);
            case 18:
                return DialogsKt.genericWithMessageSemantics((e0_2) value);
            case 19:
                return DialogsKt.customDismissSemantics((e0_2) value);
            case 20:
                return DialogsKt.applyWarningBannerSemantics((e0_2) value);
            case 21:
                return DialogsKt.customDialogTitleSemantics((e0_2) value);
            case 22:
                return DialogsKt.applyCustomDialogSemantics((e0_2) value);
            case 23:
                return DialogsKt.genericWithImageSemantics((e0_2) value);
            case 24:
                return DialogsKt.genericWithImageCloseSemantics((e0_2) value);
            case 25:
                return GenericAlertDialogWithTextFieldKt.ignoreTextChange((String) value);
            case 26:
                return GenericAlertDialogWithTextFieldKt.applyEmptySemantics((e0_2) value);
            case 27:
                return GenericAlertDialogWithTextFieldKt.ignoreInitialText((String) value);
            case 28:
                return GenericAlertDialogWithTextFieldKt.ignoreTextInput((String) value);
            // Covers 29 and any value outside 0 to 28, routing to the permission dialog code
            // rather than throwing.
            default:
                return DialogsPermissionKt.applyDialogSemantics((e0_2) value);
        }
    }
}
