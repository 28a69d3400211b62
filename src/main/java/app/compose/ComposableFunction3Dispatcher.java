/*
 * Routes a three-argument invoke call to one of many static targets, chosen by the integer kind
 * fixed at construction, so one class can stand for many different three-argument callbacks. Each
 * case casts the three Object arguments to the types its target expects and returns whatever that
 * target returns. Kind 0 feeds PaymentViewModel.combineState. The other kinds go to cart and menu
 * content builders, home-screen and order-card actions, and product option handlers.
 */
package app.compose;

import com.mobile.potbelly.compose.cart.itemslist.ComposableSingletons$CartItemKt;
import com.mobile.potbelly.compose.home.ComposableSingletons$AuthenticatedHomeScreenKt;
import com.mobile.potbelly.compose.home.ComposableSingletons$GuestHomeScreenKt;
import com.mobile.potbelly.compose.home.cta.ComposableSingletons$OrderDetailsCTAKt;
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel;
import com.mobile.potbelly.compose.menu.itemslist.ComposableSingletons$MenuItemsListScreenKt;
import com.mobile.potbelly.compose.menu.product.ComposableSingletons$ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ComposableSingletons$ReviewComboScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationStateKt;
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$IncludesItemCardKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$LevelsModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$MultiSelectModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionIncludeSectionKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionModifierSingleSelectionKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$QuantitySelectionModifierCardKt;

import java.util.List;

public final class ComposableFunction3Dispatcher implements dw.o_2 {
    /**
     * Selects the target in invoke and never changes after construction. Values 0 to 28 have their
     * own cases; every other value, including 29 and negatives, reaches the default branch.
     */
    public final int kind;

    /**
     * Any int is accepted here without a range check, so an unexpected value quietly routes to the
     * default target instead of failing.
     */
    public ComposableFunction3Dispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Casts are checked only at run time. If an argument's class doesn't match the selected case,
     * the cast throws ClassCastException before the target runs, while a null argument passes the
     * cast and reaches the target as null.
     */
    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                // Kind 0 is the only route to PaymentViewModel, and it is also the kind that the
                // PaymentViewModel constructor below hardcodes. The third argument is cast to a
                // raw List, so its element types are not checked here.
                return PaymentViewModel.combineState((ps.v_2) obj1, (zq.b6_2) obj2, (List) obj3);
            case 1:
                return ComposableSingletons$CartItemKt.editButtonLabel((l0.w1_2) obj1, (s1.n) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$CartItemKt.duplicateButtonLabel((l0.w1_2) obj1, (s1.n) obj2, (Integer) obj3);
            case 3:
                // Kinds 3, 5, 7 and 8 all cast to (String, String, Boolean). Giving one of them
                // the wrong kind number therefore changes the target without any cast error, so
                // such a mistake shows up only as wrong behavior.
                return ComposableSingletons$AuthenticatedHomeScreenKt.onOrderCardAction((String) obj1, (String) obj2, (Boolean) obj3);
            case 4:
                return ComposableSingletons$AuthenticatedHomeScreenKt.onDashboardItemAction((String) obj1, (DashboardConfigItemUIModel) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$GuestHomeScreenKt.onOrderCardAction((String) obj1, (String) obj2, (Boolean) obj3);
            case 6:
                return ComposableSingletons$GuestHomeScreenKt.onDashboardItemAction((String) obj1, (DashboardConfigItemUIModel) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$OrderDetailsCTAKt.onInProgressOrderAction((String) obj1, (String) obj2, (Boolean) obj3);
            case 8:
                return ComposableSingletons$OrderDetailsCTAKt.onScheduledOrderAction((String) obj1, (String) obj2, (Boolean) obj3);
            case 9:
                // Kinds 1, 2, 9 to 13 and 20 share a layout: a first argument of some scope-like
                // type, then obj2 as s1.n and obj3 as Integer. Only the first cast differs between
                // them (l0.w1_2, o0.m or n0.c_2).
                return ComposableSingletons$MenuItemsListScreenKt.spacerItem((o0.m) obj1, (s1.n) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$ProductCustomizationScreenKt.keeperTitleItemContent((n0.c_2) obj1, (s1.n) obj2, (Integer) obj3);
            case 11:
                return ComposableSingletons$ReviewComboScreenKt.reviewIconContent((n0.c_2) obj1, (s1.n) obj2, (Integer) obj3);
            case 12:
                return ComposableSingletons$ReviewComboScreenKt.reviewSelectionsHeaderContent((n0.c_2) obj1, (s1.n) obj2, (Integer) obj3);
            case 13:
                return ComposableSingletons$ReviewComboScreenKt.reviewSpacerContent((n0.c_2) obj1, (s1.n) obj2, (Integer) obj3);
            case 14:
                // Kinds 14 to 28 and the default all take a ProductOptionGroupUIModel and a
                // ProductOptionsUIModel. Their third argument differs: Boolean for most, Integer
                // for 17, 24, 28 and the default, and a second ProductOptionsUIModel for 18 and
                // 21.
                return ProductCustomizationStateKt.onOptionSelected((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Boolean) obj3);
            case 15:
                return ProductCustomizationStateKt.onOptionDeselected((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Boolean) obj3);
            case 16:
                return ProductCustomizationStateKt.onOptionToggled((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Boolean) obj3);
            case 17:
                return ProductCustomizationStateKt.onQuantityChanged((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Integer) obj3);
            case 18:
                return ProductCustomizationStateKt.onOptionReplaced((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (ProductOptionsUIModel) obj3);
            case 19:
                return ComposableSingletons$IncludesItemCardKt.onIncludedOptionChanged((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Boolean) obj3);
            case 20:
                return ComposableSingletons$LevelsModifierCardKt.levelsRowContent((l0.w1_2) obj1, (s1.n) obj2, (Integer) obj3);
            case 21:
                return ComposableSingletons$LevelsModifierCardKt.onLevelSelected((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (ProductOptionsUIModel) obj3);
            case 22:
                return ComposableSingletons$MultiSelectModifierCardKt.onMultiSelectOptionChanged((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Boolean) obj3);
            case 23:
                return ComposableSingletons$OptionIncludeSectionKt.onIncludeOptionChanged((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Boolean) obj3);
            case 24:
                return ComposableSingletons$OptionModifierSingleSelectionKt.onSingleSelectionQuantityChanged((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Integer) obj3);
            case 25:
                return ComposableSingletons$OptionModifierSingleSelectionKt.onSingleSelectionChanged((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Boolean) obj3);
            case 26:
                return ComposableSingletons$OptionModifierSingleSelectionKt.onSingleSelectionToggled((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Boolean) obj3);
            case 27:
                return ComposableSingletons$OptionModifierSingleSelectionKt.onSingleSelectionChecked((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Boolean) obj3);
            case 28:
                return ComposableSingletons$QuantitySelectionModifierCardKt.onQuantitySelectionChanged((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Integer) obj3);
            // Serves kind 29 and every unlisted value. A new target therefore needs its own
            // explicit case number; it should not take over this branch.
            default:
                return ComposableSingletons$QuantitySelectionModifierCardKt.onQuantitySelectionUpdated((ProductOptionGroupUIModel) obj1, (ProductOptionsUIModel) obj2, (Integer) obj3);
        }
    }

    // Function-reference form: the argument is not kept and case 0 is used
    public ComposableFunction3Dispatcher(PaymentViewModel viewModel) {
        this.kind = 0;
    }
}
