/*
 * Bundles the arguments for five composable calls and dispatches on variant in invoke: a UI-state
 * render, a product body container, a reward bottom sheet, a filled button and a content render.
 * Five Object slots, two booleans and two ints are shared. Each constructor places its arguments
 * into the slots in its own order, and invoke must read them back with the matching casts. Variant
 * 0 and every variant above 3 come from the first constructor, which takes the variant as a
 * parameter. The other constructors fix it.
 */
package app.compose;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.ComboPagePositionData;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState;
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel;
import com.mobile.potbelly.compose.ui.CustomBottomSheetKt;
import com.mobile.potbelly.compose.ui.buttons.PotbellyFilledButtonKt;

import app.paymentsheet.coroutines.ActionHolder;
import app.paymentsheet.coroutines.DialogItemHolder;
import base.FunctionBase;
import base.Unit;
import content.ContentRenderer;
import functions.Callback3;
import kotlin.jvm.functions.Function0;
import list.Layout2;
import runtime.ComposeUiKt;
import runtime.Composer;
import text.TextStyle;
import ui.Modifier2;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ProductCustomizationLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Slot meanings vary by variant: variant 2 keeps a String in first and the reward model in
     * second, while variant 1 puts the customization state in first and a List in second.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * In variants 0 and 4 and above, changed gets its low bit set and goes through
     * updateChangedFlags. In variants 1 to 3, changed and defaults are handed over untouched.
     */
    public final int changed;
    public final int defaults;

    /**
     * Reaching the default branch requires third to be an ActionHolder, first a DialogItemHolder
     * and fifth a Callback3. Variant 0 instead needs third to be a UiState and fifth a Function0.
     * Otherwise invoke throws a ClassCastException.
     */
    public ProductCustomizationLambda(Object first, boolean firstFlag, boolean secondFlag, Modifier2 second, Object third, Function0 fourth, FunctionBase fifth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ProductCustomizationLambda(ProductCustomizationState productCustomizationState, List list, MenuProductUIModel menuProductUIModel, Layout2 layout2, ComboPagePositionData comboPagePositionData, boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        this.variant = 1;
        this.first = productCustomizationState;
        this.second = list;
        this.third = menuProductUIModel;
        this.fourth = layout2;
        this.fifth = comboPagePositionData;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Arguments are not stored in parameter order: the reward model goes to second and the String
     * to first. The three callbacks go to fourth, fifth and third, as case 2 reads them.
     */
    public ProductCustomizationLambda(AvailableRewardUIModel availableRewardUIModel, String str, Function0 function0, Function0 function02, Function0 function03, boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        this.variant = 2;
        this.second = availableRewardUIModel;
        this.first = str;
        this.fourth = function0;
        this.fifth = function02;
        this.third = function03;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Modifier2 lands in second, the TextStyle in third and the second String in fifth,
     * matching the casts in case 3.
     */
    public ProductCustomizationLambda(Modifier2 modifier2, String str, Function0 function0, TextStyle textStyle, boolean firstFlag, boolean secondFlag, String str2, int changed, int defaults) {
        this.variant = 3;
        this.second = modifier2;
        this.first = str;
        this.fourth = function0;
        this.third = textStyle;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.fifth = str2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) arg;
                ((Integer) flags).getClass();
                UiStateRenderer.render((String) this.first, this.firstFlag, this.secondFlag, (Modifier2) this.second, (UiState) this.third, (Function0) this.fourth, (Function0) this.fifth, composer, ComposeUiKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 3 return the callee's result directly and unbox the flags, so flags
                // must be a non-null Integer.
                return ProductCustomizationScreenKt.renderBodyMainContainer((ProductCustomizationState) this.first, (List) this.second, (MenuProductUIModel) this.third, (Layout2) this.fourth, (ComboPagePositionData) this.fifth, this.firstFlag, this.secondFlag, this.changed, this.defaults, (Composer) arg, ((Integer) flags).intValue());
            case 2:
                return CustomBottomSheetKt.renderRewardSheet((AvailableRewardUIModel) this.second, (String) this.first, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.third, this.firstFlag, this.secondFlag, this.changed, this.defaults, (Composer) arg, ((Integer) flags).intValue());
            case 3:
                return PotbellyFilledButtonKt.renderFilledButton((Modifier2) this.second, (String) this.first, (Function0) this.fourth, (TextStyle) this.third, this.firstFlag, this.secondFlag, (String) this.fifth, this.changed, this.defaults, (Composer) arg, ((Integer) flags).intValue());
            default:
                Composer composer2 = (Composer) arg;
                ((Integer) flags).getClass();
                // This branch is reached for any variant other than 0 to 3, meaning the first
                // constructor was given 4 or more.
                ContentRenderer.render((DialogItemHolder) this.first, this.firstFlag, this.secondFlag, (Modifier2) this.second, (ActionHolder) this.third, (Function0) this.fourth, (Callback3) this.fifth, composer2, ComposeUiKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
