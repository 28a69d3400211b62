/*
 * Gives one-argument callbacks from the menu categories, menu items and product customization
 * screens a single Function1 type. invoke casts its argument to the type the selector's target
 * expects and returns that target's result. Targets mostly take an item scope, a string, a
 * boolean, an option grid item or a product options model. Case 0 instead fetches the preview
 * categories state's basket-transfer function and invokes it with a BigDecimal. Values 0 to 28
 * each name one target, and any other value goes to the upsell cart preview.
 */
package com.mobile.potbelly.compose.menu.categories;

import com.mobile.potbelly.compose.menu.itemslist.MenuItemKt;
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListScreenKt;
import com.mobile.potbelly.compose.menu.product.ComposableSingletons$ProductCustomizationOptionsKt;
import com.mobile.potbelly.compose.menu.product.ComposableSingletons$ReviewComboScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationOptionsKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModelKt;
import com.mobile.potbelly.compose.menu.product.ReviewComboScreenKt;
import com.mobile.potbelly.compose.menu.product.cta.CaloriesDisclaimerKt;
import com.mobile.potbelly.compose.menu.product.cta.ComposableSingletons$ProductCustomizationRecipientAndSpecialInstructionsKt;
import com.mobile.potbelly.compose.menu.product.cta.ProductCustomizationNameAndDescriptionKt;
import com.mobile.potbelly.compose.menu.product.cta.QuantityPickerAndSubmitButtonKt;
import com.mobile.potbelly.compose.menu.product.customize.ComposableSingletons$UpsellCartScreenKt;
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel;
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel;

import basket.BasketProduct;

import kotlin.jvm.functions.Function1;

import options.OptionSummary;
import options.OptionGridItem;

import scope.ItemScope;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;

/**
 * There is no state besides the selector, so instances with the same selector are interchangeable.
 */
public final class MenuLookupFunction1 implements Function1 {
    // Picks which one-argument handler invoke calls.
    public final int $selector;

    /**
     * Not range-checked, so 29, 100 or -1 all reach the default branch.
     */
    public MenuLookupFunction1(int i) {
        this.$selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // The cast happens inside the chosen branch, so a String passed with selector 1 fails with
        // ClassCastException rather than being ignored.
        switch (this.$selector) {
            case 0:
                // Asks getMenuCategoriesScreenStatePreview for the preview state on each invoke,
                // then calls its transfer-basket function with the BigDecimal and returns that
                // result.
                return MenuCategoriesScreenStateKt.getMenuCategoriesScreenStatePreview().getTransferBasket().invoke((BigDecimal) p0);
            case 1:
                return MenuItemKt.MenuItemCardForegroundImpl$lambda$7((ItemScope) p0);
            case 2:
                // The boxed Boolean is passed as is, so a null argument reaches the target without
                // being unboxed here.
                return MenuItemKt.MenuCategoryItemCard$lambda$3$lambda$2((Boolean) p0);
            case 3:
                // Cases 3 and 4 take reorder models, 3 a favorite and 4 a recent order.
                return MenuItemsListScreenKt.items$lambda$2$lambda$1$lambda$0((MenuFavoriteUIModel) p0);
            case 4:
                return MenuItemsListScreenKt.topContent$lambda$1$lambda$0((MenuRecentOrderUIModel) p0);
            // Cases 5 to 7 all take an option grid item and differ only in which lambda handles
            // it.
            case 5:
                return ComposableSingletons$ProductCustomizationOptionsKt.content$lambda$2((OptionGridItem) p0);
            case 6:
                return ComposableSingletons$ProductCustomizationOptionsKt.userPressedGridItemCallback$lambda$3((OptionGridItem) p0);
            case 7:
                return ComposableSingletons$ProductCustomizationOptionsKt.key$lambda$2((OptionGridItem) p0);
            // Cases 8, 9, 13, 24 and 25 take a string, and case order does not follow lambda
            // numbering, so match by case number rather than position.
            case 8:
                return ComposableSingletons$ReviewComboScreenKt.reviewComboText$lambda$2$lambda$1((String) p0);
            case 9:
                return ComposableSingletons$ReviewComboScreenKt.reviewComboText$lambda$1$lambda$0((String) p0);
            case 10:
                return ComposableSingletons$ReviewComboScreenKt.reviewItem$lambda$3$lambda$2((Boolean) p0);
            case 11:
                return ComposableSingletons$ReviewComboScreenKt.reviewIcon$lambda$2((ItemScope) p0);
            case 12:
                return ComposableSingletons$ReviewComboScreenKt.reviewItem$lambda$5$lambda$4((Boolean) p0);
            case 13:
                return ComposableSingletons$ReviewComboScreenKt.reviewComboText$lambda$0((String) p0);
            case 14:
                return ProductCustomizationOptionsKt.content$lambda$2((OptionSummary) p0);
            case 15:
                return ProductCustomizationScreenKt.ProductOptionChip$lambda$25((ItemScope) p0);
            case 16:
                return ProductCustomizationScreenKt.ProductOptionIcon$lambda$26((ItemScope) p0);
            // Cases 17 to 19 call toSummaryLine, getName and getQuantityLine, in that order, on a
            // product options model.
            case 17:
                return ProductOptionGroupUIModel.toSummaryLine((ProductOptionsUIModel) p0);
            case 18:
                return ProductOptionsUIModelKt.getName((ProductOptionsUIModel) p0);
            case 19:
                return ProductOptionsUIModelKt.getQuantityLine((ProductOptionsUIModel) p0);
            case 20:
                return ReviewComboScreenKt.reviewIcon$lambda$5((ItemScope) p0);
            case 21:
                return ReviewComboScreenKt.reviewItem$lambda$6((ItemScope) p0);
            case 22:
                return ReviewComboScreenKt.reviewIcon$lambda$5$0((ItemScope) p0);
            case 23:
                return CaloriesDisclaimerKt.CaloriesDisclaimerContent$lambda$2((ItemScope) p0);
            case 24:
                return ComposableSingletons$ProductCustomizationRecipientAndSpecialInstructionsKt.ProductCustomizationRecipientAndSpecialInstructions$lambda$1((String) p0);
            case 25:
                return ComposableSingletons$ProductCustomizationRecipientAndSpecialInstructionsKt.ProductCustomizationRecipientAndSpecialInstructions$lambda$0((String) p0);
            case 26:
                return ProductCustomizationNameAndDescriptionKt.ProductCustomizationNameAndDescription$lambda$0((ItemScope) p0);
            case 27:
                return ProductCustomizationNameAndDescriptionKt.ProductCustomizationNameAndDescription$lambda$1((ItemScope) p0);
            // This is the only case that takes a basket product.
            case 28:
                return QuantityPickerAndSubmitButtonKt.canDecreaseQuantityCallback$lambda$6$lambda$5((BasketProduct) p0);
            // Selector 29 and any out-of-range value land here and need an item scope argument.
            default:
                return ComposableSingletons$UpsellCartScreenKt.cartUpsellPreviewCallback$lambda$4((ItemScope) p0);
        }
    }
}
