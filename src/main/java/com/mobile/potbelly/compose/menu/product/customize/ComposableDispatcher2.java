/*
 * Picks one of thirty static functions by an integer kind and applies it to two arguments. Most
 * kinds render content and expect (n composer, Integer changed). Kinds 1 and 25–27 instead expect
 * (Integer index, item) and return a list item key. Kind 2 expects (MenuProductUIModel, Boolean).
 * Integer and Boolean arguments are unboxed, so a null there throws NullPointerException before
 * the target runs.
 */
package com.mobile.potbelly.compose.menu.product.customize;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$IncludesItemCardKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$LevelsModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$MultiSelectModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionCheckboxKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionIncludeSectionKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionModifierSingleSelectionKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionReadOnlyKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionsGroupHeaderKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$QuantitySelectionModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$SingleSelectModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$TwoStateGridRadioModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$TwoStateSelectionModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.OptionIncludeSectionKt;
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenKt;
import com.mobile.potbelly.compose.order.details.ComposableSingletons$DatePickerKt;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class ComposableDispatcher2 implements Function2 {
    /**
     * Fixed at construction and must match the argument types the caller supplies, since each case
     * casts accordingly.
     */
    public final int kind;

    public ComposableDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Scratch locals reused across cases: index for key functions, changed for composable
        // flags.
        int index;
        int changed;
        switch (this.kind) {
            case 0:
                // Kind 0 unboxes the changed flags inline rather than through the shared local.
                return ComposableSingletons$UpsellCartScreenKt.UpsellCartContent((n) first, ((Integer) second).intValue());
            case 1:
                // The argument order is reversed compared with the content cases: the Integer
                // position comes first and the item second.
                return UpsellCartScreenKt.upsellGridItemKey(((Integer) first).intValue(), (MenuProductUIModel) second);
            case 2:
                // The first argument is the product model and the second a Boolean, unboxed before
                // the call.
                return UpsellCartScreenKt.cartUpsellPreviewNoOpWithArgs((MenuProductUIModel) first, ((Boolean) second).booleanValue());
            case 3:
                // Kinds 3–24, 28 and the default all unbox the second argument as changed flags
                // and pass the first as the composer.
                changed = ((Integer) second).intValue();
                return ComposableSingletons$IncludesItemCardKt.cardContent((n) first, changed);
            case 4:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$LevelsModifierCardKt.cardContent((n) first, changed);
            case 5:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$MultiSelectModifierCardKt.cardContent((n) first, changed);
            case 6:
                changed = ((Integer) second).intValue();
                // Kinds 6 to 24 reach the option card and header singletons; each returns one
                // fixed piece of content.
                return ComposableSingletons$OptionCheckboxKt.checkboxContent((n) first, changed);
            case 7:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$OptionIncludeSectionKt.headerContent((n) first, changed);
            case 8:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$OptionIncludeSectionKt.bodyContent((n) first, changed);
            case 9:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$OptionIncludeSectionKt.footerContent((n) first, changed);
            case 10:
                changed = ((Integer) second).intValue();
                // Kinds 10 to 15 are the single-selection header, title, label, icon, leading and
                // trailing content, in that order.
                return ComposableSingletons$OptionModifierSingleSelectionKt.headerContent((n) first, changed);
            case 11:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$OptionModifierSingleSelectionKt.titleContent((n) first, changed);
            case 12:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$OptionModifierSingleSelectionKt.labelContent((n) first, changed);
            case 13:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$OptionModifierSingleSelectionKt.iconContent((n) first, changed);
            case 14:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$OptionModifierSingleSelectionKt.leadingContent((n) first, changed);
            case 15:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$OptionModifierSingleSelectionKt.trailingContent((n) first, changed);
            case 16:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$OptionReadOnlyKt.readOnlyContent((n) first, changed);
            case 17:
                changed = ((Integer) second).intValue();
                // Kinds 17–19 are the options group header's title, subtitle and badge content.
                return ComposableSingletons$OptionsGroupHeaderKt.titleContent((n) first, changed);
            case 18:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$OptionsGroupHeaderKt.subtitleContent((n) first, changed);
            case 19:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$OptionsGroupHeaderKt.badgeContent((n) first, changed);
            case 20:
                changed = ((Integer) second).intValue();
                // Kinds 20 and 21 are the quantity-selection card's leading and trailing content.
                return ComposableSingletons$QuantitySelectionModifierCardKt.leadingContent((n) first, changed);
            case 21:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$QuantitySelectionModifierCardKt.trailingContent((n) first, changed);
            case 22:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$SingleSelectModifierCardKt.cardContent((n) first, changed);
            case 23:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$TwoStateGridRadioModifierCardKt.cardContent((n) first, changed);
            case 24:
                changed = ((Integer) second).intValue();
                return ComposableSingletons$TwoStateSelectionModifierCardKt.cardContent((n) first, changed);
            case 25:
                // Kinds 25–27 read the first argument as an Integer index and the second as the
                // item whose key is built.
                index = ((Integer) first).intValue();
                return OptionIncludeSectionKt.choiceItemKey(index, (ProductOptionsUIModel) second);
            case 26:
                index = ((Integer) first).intValue();
                // The prediction key takes an ac.a_2 item and the recent-address key below takes a
                // vb.d_2 item; both come from the delivery address screen.
                return DeliveryAddressScreenKt.predictionKey(index, (ac.a_2) second);
            case 27:
                index = ((Integer) first).intValue();
                return DeliveryAddressScreenKt.recentAddressKey(index, (vb.d_2) second);
            case 28:
                changed = ((Integer) second).intValue();
                // Kind 28 and the default both render date-picker content.
                return ComposableSingletons$DatePickerKt.selectTimeButtonContent((n) first, changed);
            default:
                // Any kind outside 0–28 lands here, including negative values.
                changed = ((Integer) second).intValue();
                return ComposableSingletons$DatePickerKt.unavailableScheduleTitleContent((n) first, changed);
        }
    }
}
