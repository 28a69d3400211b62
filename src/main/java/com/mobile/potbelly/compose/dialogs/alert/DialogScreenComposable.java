/*
 * Lets six different composables each be run again from a stored object. invoke takes an s1.n and
 * an Integer and forwards them, with the saved values, to the function for the stored kind. Each
 * of the six constructors fixes a kind from 0 to 5, and the overload is picked by the type of its
 * first parameter. The five Object fields and two ints are shared by all kinds, so one field holds
 * different types per kind, and every branch must cast back exactly as its constructor stored.
 * Kind 0 goes to DialogsKt; the others go to the product customization, levels card, reward
 * guidance, scan and secure text field functions.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState;
import com.mobile.potbelly.compose.menu.product.options.LevelsModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.LevelsUIData;
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceScreenKt;
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel;
import com.mobile.potbelly.compose.scan.ScanScreenKt;
import com.mobile.potbelly.compose.ui.text.PotbellySecureWithCheckmarkOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData;
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogScreenComposable implements Function2 {

    // Selects which screen composable is restarted; each constructor fixes its own kind.
    public final int kind;
    /**
     * valueA to valueE are typed Object because each kind stores something different in them. The
     * constructor for a kind is the only place that fixes those types.
     */
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;
    public final int intA;
    public final Object valueD;
    public final Object valueE;
    public final int intB;

    /**
     * Kind 0 stores two dw.a_2 actions in valueA and valueB and three Strings in valueC to valueE,
     * and invoke forwards them in that order.
     */
    public DialogScreenComposable(dw.a_2 firstAction, dw.a_2 secondAction, String str, String str2, String str3, int intA, int intB) {
        this.kind = 0;
        this.valueA = firstAction;
        this.valueB = secondAction;
        this.valueC = str;
        this.valueD = str2;
        this.valueE = str3;
        this.intA = intA;
        this.intB = intB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s1.n composer = (s1.n) obj;
                int changed = ((Integer) obj2).intValue();
                return DialogsKt.recomposeTwoActionDialog((dw.a_2) this.valueA, (dw.a_2) this.valueB, (String) this.valueC, (String) this.valueD, (String) this.valueE, this.intA, this.intB, composer, changed);
            case 1:
                s1.n composer2 = (s1.n) obj;
                int changed2 = ((Integer) obj2).intValue();
                // Kind 1 keeps the constructor order exactly: valueA is the state, valueB the
                // model, valueC the list, then intA, valueD the o0.b0_2 value, valueE the
                // callbacks, and finally intB.
                return ProductCustomizationScreenKt.recomposeProductCustomizationContent((ProductCustomizationState) this.valueA, (MenuProductUIModel) this.valueB, (List) this.valueC, this.intA, (o0.b0_2) this.valueD, (OptionClickCallbacks) this.valueE, this.intB, composer2, changed2);
            case 2:
                s1.n composer3 = (s1.n) obj;
                int changed3 = ((Integer) obj2).intValue();
                // The kind 2 constructor put its LevelsUIData in valueB and its dw.a_2 in valueA.
                // This call therefore reads valueB first and passes valueA last before intB, and
                // it must stay in step with those assignments for the casts to succeed.
                return LevelsModifierCardKt.recomposeLevelsModifierCard((LevelsUIData) this.valueB, this.intA, (String) this.valueC, (h2.q_2) this.valueD, (dw.o_2) this.valueE, (dw.a_2) this.valueA, this.intB, composer3, changed3);
            case 3:
                s1.n composer4 = (s1.n) obj;
                int changed4 = ((Integer) obj2).intValue();
                // Kind 3 reads valueC first because its constructor put the RewardGuidanceUIModel
                // there. The two actions stay in valueA and valueB in that order, and the h2.q_2
                // comes from valueE.
                return RewardGuidanceScreenKt.recomposeRewardGuidanceScreen((RewardGuidanceUIModel) this.valueC, (Function1) this.valueD, (dw.a_2) this.valueA, (dw.a_2) this.valueB, (h2.q_2) this.valueE, this.intA, this.intB, composer4, changed4);
            case 4:
                s1.n composer5 = (s1.n) obj;
                int changed5 = ((Integer) obj2).intValue();
                // Kind 4 keeps its three Strings in valueC to valueE. valueA holds the h2.q_2 and
                // valueB the Function1, even though they follow the Strings in this call.
                return ScanScreenKt.recomposeScanScreen((String) this.valueC, (String) this.valueD, (String) this.valueE, (h2.q_2) this.valueA, (Function1) this.valueB, this.intA, this.intB, composer5, changed5);
            default:
                s1.n composer6 = (s1.n) obj;
                int changed6 = ((Integer) obj2).intValue();
                // Any kind outside 0 to 4 lands here. Only the kind 5 constructor fills the fields
                // with the types this branch casts to: a TextFieldTextUIData in valueA and an
                // h2.q_2 in valueB.
                return PotbellySecureWithCheckmarkOutlinedTextFieldKt.recomposeSecureWithCheckmarkOutlinedTextField((TextFieldTextUIData) this.valueA, (String) this.valueC, (h2.q_2) this.valueB, (TextFieldUIConfiguration) this.valueD, (List) this.valueE, this.intA, this.intB, composer6, changed6);
        }
    }

    /**
     * intA is the fourth parameter here and intB the last. Both ints are stored apart from the
     * Integer given to invoke and are passed to the target as separate arguments.
     */
    public DialogScreenComposable(ProductCustomizationState productCustomizationState, MenuProductUIModel menuProductUIModel, List list, int intA, o0.b0_2 layout, OptionClickCallbacks optionClickCallbacks, int intB) {
        this.kind = 1;
        this.valueA = productCustomizationState;
        this.valueB = menuProductUIModel;
        this.valueC = list;
        this.intA = intA;
        this.valueD = layout;
        this.valueE = optionClickCallbacks;
        this.intB = intB;
    }

    public DialogScreenComposable(LevelsUIData levelsUIData, int intA, String str, h2.q_2 modifier, dw.o_2 callback, dw.a_2 action, int intB) {
        this.kind = 2;
        this.valueB = levelsUIData;
        this.intA = intA;
        this.valueC = str;
        this.valueD = modifier;
        this.valueE = callback;
        this.valueA = action;
        this.intB = intB;
    }

    public DialogScreenComposable(RewardGuidanceUIModel rewardGuidanceUIModel, Function1 onSelect, dw.a_2 firstAction, dw.a_2 secondAction, h2.q_2 modifier, int intA, int intB) {
        this.kind = 3;
        this.valueC = rewardGuidanceUIModel;
        this.valueD = onSelect;
        this.valueA = firstAction;
        this.valueB = secondAction;
        this.valueE = modifier;
        this.intA = intA;
        this.intB = intB;
    }

    public DialogScreenComposable(String str, String str2, String str3, h2.q_2 modifier, Function1 onSelect, int intA, int intB) {
        this.kind = 4;
        this.valueC = str;
        this.valueD = str2;
        this.valueE = str3;
        this.valueA = modifier;
        this.valueB = onSelect;
        this.intA = intA;
        this.intB = intB;
    }

    public DialogScreenComposable(TextFieldTextUIData textFieldTextUIData, String str, h2.q_2 modifier, TextFieldUIConfiguration textFieldUIConfiguration, List list, int intA, int intB) {
        this.kind = 5;
        this.valueA = textFieldTextUIData;
        this.valueC = str;
        this.valueB = modifier;
        this.valueD = textFieldUIConfiguration;
        this.valueE = list;
        this.intA = intA;
        this.intB = intB;
    }
}
