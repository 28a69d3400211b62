/*
 * Routes the captured arguments into one of five composable calls, chosen by kind, when invoked
 * with a composer and an Integer of changed flags. Kind 0 renders the select-dressing dialog, 1
 * the custom snackbar, 2 the clickable text button and 3 the outlined text field; any other kind
 * renders the full-screen warning. The six Object slots are reused with different meanings per
 * kind. For example, state is a DressingDialogState in kind 0 but a q_2 modifier in kind 2, so a
 * slot's content is only known together with kind. Three constructors fix kinds 0, 1 and 3, and
 * the general constructor takes kind from its caller, which is how kind 2 and the default branch
 * are reached.
 */
package com.mobile.potbelly.compose.menu.product;

import com.mobile.potbelly.compose.dialogs.alert.DressingDialogState;
import com.mobile.potbelly.compose.errors.FullScreenWarningKt;
import com.mobile.potbelly.compose.ui.CustomSnackbarKt;
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButtonKt;
import com.mobile.potbelly.compose.ui.buttons.ClickableTextButtonStyleData;
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData;
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration;
import com.mobile.potbelly.compose.utils.ToastData;

import h2.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui4.o8_2;
import app.ui4.s8_2;

import s1.n;
import s1.w2_2;

public final class ProductCustomizationLambda implements Function2 {
    public final int kind;
    /**
     * Its meaning depends on kind: dialog state (0), w2_2 (1), button modifier (2),
     * TextFieldTextUIData (3) or t2.a_2 warning style (other).
     */
    public final Object state;
    public final Object modifier;
    public final Object title;
    /**
     * Holds option groups, a q_2 modifier, a style object, a callback or a string depending on
     * kind; invoke casts it accordingly.
     */
    public final Object primaryGroup;
    public final Object secondaryGroup;
    public final Object label;
    /**
     * Both flag words are forwarded unchanged, in this order, as the two ints just before the
     * composer in every callee.
     */
    public final int changedBits;
    public final int changedBits2;

    /**
     * Kind 1: the modifier slot carries the dw.a_2 action while primaryGroup carries the q_2
     * modifier, the reverse of what the names suggest.
     */
    public ProductCustomizationLambda(w2_2 state, ToastData title, s8_2 label, dw.a_2 modifier, q_2 primaryGroup, o8_2 secondaryGroup, int changedBits, int changedBits2) {
        this.kind = 1;
        this.state = state;
        this.title = title;
        this.label = label;
        this.modifier = modifier;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * The caller picks kind, and the slot types must match it. With kind 2, state must be a q_2
     * and primaryGroup a ClickableTextButtonStyleData. With a kind outside 0–3, state must be a
     * t2.a_2 and primaryGroup a String, or the casts in invoke fail.
     */
    public ProductCustomizationLambda(Object state, String title, String label, Object primaryGroup, String secondaryGroup, dw.a_2 modifier, int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.state = state;
        this.title = title;
        this.label = label;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 0: modifier holds the dialog's dw.a_2 action, and both option groups are kept in their
     * own slots.
     */
    public ProductCustomizationLambda(DressingDialogState state, dw.a_2 modifier, String title, ProductOptionGroupUIModel primaryGroup, ProductOptionGroupUIModel secondaryGroup, String label, int changedBits, int changedBits2) {
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.title = title;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.label = label;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 3: label holds the TextFieldUIConfiguration, primaryGroup the Function1 callback and
     * secondaryGroup the Function2 content.
     */
    public ProductCustomizationLambda(TextFieldTextUIData state, q_2 modifier, String title, TextFieldUIConfiguration label, Function1 primaryGroup, Function2 secondaryGroup, int changedBits, int changedBits2) {
        this.kind = 3;
        this.state = state;
        this.modifier = modifier;
        this.title = title;
        this.label = label;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Scratch locals shared by the branches; each branch that uses them assigns them before
        // its call.
        int intValue;
        q_2 modifierValue;
        // Every branch casts composerArg to n and unboxes changedArg, so a null changed value
        // throws before any rendering.
        switch (this.kind) {
            case 0:
                DressingDialogState dressingDialogState = (DressingDialogState) this.state;
                dw.a_2 dialogAction = (dw.a_2) this.modifier;
                String dialogTitle = (String) this.title;
                ProductOptionGroupUIModel primaryOptionGroup = (ProductOptionGroupUIModel) this.primaryGroup;
                ProductOptionGroupUIModel secondaryOptionGroup = (ProductOptionGroupUIModel) this.secondaryGroup;
                String dialogLabel = (String) this.label;
                int dialogChanged = this.changedBits;
                n composer = (n) composerArg;
                // The dialog call passes changedBits, then changedBits2, then the composer, then
                // the caller's changed flags.
                return ProductCustomizationScreenKt.renderSelectDressingDialog(dressingDialogState, dialogAction, dialogTitle, primaryOptionGroup, secondaryOptionGroup, dialogLabel, dialogChanged, this.changedBits2, composer, ((Integer) changedArg).intValue());
            case 1:
                w2_2 snackbarState = (w2_2) this.state;
                ToastData toastData = (ToastData) this.title;
                s8_2 snackbarStyle = (s8_2) this.label;
                dw.a_2 snackbarAction = (dw.a_2) this.modifier;
                // In kind 1 the primaryGroup slot supplies the snackbar's q_2 modifier and the
                // label slot supplies its s8_2 style.
                q_2 snackbarModifier = (q_2) this.primaryGroup;
                o8_2 snackbarOptions = (o8_2) this.secondaryGroup;
                n composer2 = (n) composerArg;
                int snackbarDefaults = this.changedBits2;
                intValue = ((Integer) changedArg).intValue();
                modifierValue = snackbarModifier;
                // The argument order here puts the action before the modifier, matching
                // recomposeCustomSnackbar's parameters.
                return CustomSnackbarKt.recomposeCustomSnackbar(snackbarState, toastData, snackbarStyle, snackbarAction, modifierValue, snackbarOptions, this.changedBits, snackbarDefaults, composer2, intValue);
            case 2:
                // In kind 2 the state slot carries the q_2 modifier, passed as the button's first
                // argument.
                q_2 buttonModifier = (q_2) this.state;
                String buttonTitle = (String) this.title;
                String buttonLabel = (String) this.label;
                ClickableTextButtonStyleData clickableTextButtonStyleData = (ClickableTextButtonStyleData) this.primaryGroup;
                String buttonText = (String) this.secondaryGroup;
                dw.a_2 buttonAction = (dw.a_2) this.modifier;
                int buttonChanged = this.changedBits;
                n composer3 = (n) composerArg;
                int buttonDefaults = this.changedBits2;
                intValue = ((Integer) changedArg).intValue();
                modifierValue = buttonModifier;
                // The dw.a_2 action goes last among the captured values, after the three strings
                // and the style.
                return ClickableTextButtonKt.ClickableTextButtonRecompose(modifierValue, buttonTitle, buttonLabel, clickableTextButtonStyleData, buttonText, buttonAction, buttonChanged, buttonDefaults, composer3, intValue);
            case 3:
                TextFieldTextUIData textFieldTextUIData = (TextFieldTextUIData) this.state;
                q_2 fieldModifier = (q_2) this.modifier;
                String fieldTitle = (String) this.title;
                TextFieldUIConfiguration textFieldUIConfiguration = (TextFieldUIConfiguration) this.label;
                Function1 fieldCallback = (Function1) this.primaryGroup;
                // The secondaryGroup slot is the Function2 content forwarded into the text field.
                Function2 fieldContent = (Function2) this.secondaryGroup;
                int fieldChanged = this.changedBits;
                n composer4 = (n) composerArg;
                int fieldDefaults = this.changedBits2;
                intValue = ((Integer) changedArg).intValue();
                return PotbellyOutlinedTextFieldKt.potbellyOutlinedTextFieldContent(textFieldTextUIData, fieldModifier, fieldTitle, textFieldUIConfiguration, fieldCallback, fieldContent, fieldChanged, fieldDefaults, composer4, intValue);
            // Catches every kind other than 0–3 and expects four String slots and a t2.a_2 style.
            default:
                t2.a_2 warningStyle = (t2.a_2) this.state;
                String warningTitle = (String) this.title;
                String warningLabel = (String) this.label;
                String warningPrimary = (String) this.primaryGroup;
                String warningSecondary = (String) this.secondaryGroup;
                dw.a_2 warningAction = (dw.a_2) this.modifier;
                int warningChanged = this.changedBits;
                n composer5 = (n) composerArg;
                int warningDefaults = this.changedBits2;
                intValue = ((Integer) changedArg).intValue();
                // The warning's action comes after the four strings; the flag words follow in the
                // same order as in the other branches.
                return FullScreenWarningKt.fullScreenWarningWithFlags(warningStyle, warningTitle, warningLabel, warningPrimary, warningSecondary, warningAction, warningChanged, warningDefaults, composer5, intValue);
        }
    }
}
