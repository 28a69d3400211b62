/*
 * Bundles fifteen text-only composable callbacks into one Function2 class, and the classId chosen
 * at construction picks which one runs. Each instance holds one string and a changed value. invoke
 * casts its two arguments to s1.n and Integer and forwards them, with the stored text, to a
 * dialog, permission, menu, bottom-sheet, snackbar, text-field or payment helper. Cases 0 to 12
 * return whatever their helper returns, while the last two branches call the payment label
 * composables directly and return a0_2.a.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionKt;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationOptionsKt;
import com.mobile.potbelly.compose.menu.product.cta.ProductCustomizationNameAndDescriptionKt;
import com.mobile.potbelly.compose.ui.CustomBottomSheetKt;
import com.mobile.potbelly.compose.ui.CustomSnackbarKt;
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;

import kotlin.jvm.functions.Function2;

import nv.a0_2;

import payment.PaymentLabelsKt;

import s1.z_2;

public final class AlertContentLambda implements Function2 {
    /**
     * Selects the invoke branch: values 0 to 13 match a case, and any other value, negatives
     * included, falls to the SecondaryLabel branch.
     */
    public final int classId;
    public final String text;
    /**
     * Forwarded as is to cases 0 to 12; the two payment branches set its lowest bit first, so 4
     * becomes 5 and 5 stays 5, before passing it through z_2.K.
     */
    public final int changed;

    /**
     * classId comes last here even though it is the first field, so callers must keep this
     * argument order.
     */
    public AlertContentLambda(String text, int changed, int classId) {
        this.classId = classId;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, so a wrong argument type throws ClassCastException
        // whichever classId is set.
        s1.n composer = (s1.n) obj;
        Integer num = (Integer) obj2;
        switch (this.classId) {
            case 0:
                // Unboxing throws NullPointerException if the second argument is null.
                int intValue = num.intValue();
                return DialogsKt.legacyDialogTextUpdate(this.text, this.changed, composer, intValue);
            case 1:
                int intValue2 = num.intValue();
                return GenericAlertDialogWithTextFieldKt.forwardDialogText(this.text, this.changed, composer, intValue2);
            case 2:
                int intValue3 = num.intValue();
                return GenericAlertDialogWithTextFieldKt.forwardDialogTitle(this.text, this.changed, composer, intValue3);
            case 3:
                int intValue4 = num.intValue();
                return DialogsPermissionKt.dialogText(this.text, this.changed, composer, intValue4);
            case 4:
                int intValue5 = num.intValue();
                return DialogsPermissionKt.dialogTitle(this.text, this.changed, composer, intValue5);
            case 5:
                int intValue6 = num.intValue();
                return OrderTrackingDialogsPermissionKt.trackingDialogText(this.text, this.changed, composer, intValue6);
            case 6:
                int intValue7 = num.intValue();
                return OrderTrackingDialogsPermissionKt.trackingDialogTitle(this.text, this.changed, composer, intValue7);
            case 7:
                int intValue8 = num.intValue();
                return ProductCustomizationOptionsKt.optionNameContent(this.text, this.changed, composer, intValue8);
            case 8:
                int intValue9 = num.intValue();
                return ProductCustomizationOptionsKt.optionDescriptionContent(this.text, this.changed, composer, intValue9);
            case 9:
                int intValue10 = num.intValue();
                return ProductCustomizationNameAndDescriptionKt.invokeProductDescriptionContainer(this.text, this.changed, composer, intValue10);
            case 10:
                int intValue11 = num.intValue();
                return CustomBottomSheetKt.rewardExpirationDateContent(this.text, this.changed, composer, intValue11);
            case 11:
                int intValue12 = num.intValue();
                return CustomSnackbarKt.singleTextContent(this.text, this.changed, composer, intValue12);
            case 12:
                int intValue13 = num.intValue();
                return PotbellyOutlinedTextFieldKt.textPlaceholderContent(this.text, this.changed, composer, intValue13);
            case 13:
                // The caller's int is unboxed but not forwarded; PrimaryLabel gets only the stored
                // changed value with bit 0 set.
                num.intValue();
                int updatedFlags = z_2.K(this.changed | 1);
                PaymentLabelsKt.PrimaryLabel(this.text, composer, updatedFlags);
                return a0_2.a;
            // Reached for classId 14 and for any value outside 0 to 13.
            default:
                num.intValue();
                int updatedFlags2 = z_2.K(this.changed | 1);
                PaymentLabelsKt.SecondaryLabel(this.text, composer, updatedFlags2);
                return a0_2.a;
        }
    }
}
