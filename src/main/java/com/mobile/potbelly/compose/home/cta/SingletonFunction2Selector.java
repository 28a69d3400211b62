/*
 * Puts many two-parameter static functions behind one Function2 class, using only an int kind to
 * pick the target; no other state is held, so instances with the same kind behave alike. Four
 * argument shapes occur: most kinds take an n and an Integer and call a ComposableSingletons or
 * screen function; kinds 1, 2, 3 and 9 take a value plus a Boolean; kinds 4, 5 and 10 take two
 * Integers; and kind 19 takes a ProductOptionGroupUIModel and a ProductOptionsUIModel. Any kind
 * below 0 or above 28 falls to QuantityPickerPreviewContent.
 */
package com.mobile.potbelly.compose.home.cta;

import com.mobile.potbelly.compose.menu.MenuPagerScreenKt;
import com.mobile.potbelly.compose.menu.MenuPagerScreenState;
import com.mobile.potbelly.compose.menu.categories.ComposableSingletons$MenuCategoriesScreenKt;
import com.mobile.potbelly.compose.menu.itemslist.ComposableSingletons$MenuItemsListScreenKt;
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListState;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.ComposableSingletons$CustomizeInformationContainerKt;
import com.mobile.potbelly.compose.menu.product.ComposableSingletons$ProductCustomizationOptionsKt;
import com.mobile.potbelly.compose.menu.product.ComposableSingletons$ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ComposableSingletons$ReviewComboScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;
import com.mobile.potbelly.compose.menu.product.cta.ComposableSingletons$ProductCustomizationNameAndDescriptionKt;
import com.mobile.potbelly.compose.menu.product.cta.ComposableSingletons$ProductCustomizationRecipientAndSpecialInstructionsKt;
import com.mobile.potbelly.compose.menu.product.cta.ComposableSingletons$QuantityPickerAndSubmitButtonKt;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class SingletonFunction2Selector implements Function2 {
    /**
     * The only field; the caller must supply arguments matching the chosen case's casts, since a
     * mismatch surfaces only as ClassCastException inside invoke.
     */
    public final int kind;

    public SingletonFunction2Selector(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 reach the same ComposableSingletons$SuggestionItemsKt class with
                // different argument shapes: n and Integer here, Integer and Boolean in case 1.
                return ComposableSingletons$SuggestionItemsKt.suggestionItemContent((n) first, (Integer) second);
            case 1:
                return ComposableSingletons$SuggestionItemsKt.ignoreSuggestionToggle((Integer) first, (Boolean) second);
            case 2:
                return MenuPagerScreenKt.loadingPreviewProductAction((MenuProductUIModel) first, (Boolean) second);
            case 3:
                return MenuPagerScreenKt.previewProductAction((MenuProductUIModel) first, (Boolean) second);
            case 4:
                // Cases 4 and 5 both take two Integers and call different MenuPagerScreenState
                // methods, so swapping their numbers changes which one runs while the casts still
                // pass.
                return MenuPagerScreenState.createSecondNoOpIntPairAction((Integer) first, (Integer) second);
            case 5:
                return MenuPagerScreenState.createNoOpIntPairAction((Integer) first, (Integer) second);
            case 6:
                return ComposableSingletons$MenuCategoriesScreenKt.renderPreview((n) first, (Integer) second);
            case 7:
                return ComposableSingletons$MenuItemsListScreenKt.recentlyOrderedHeader((n) first, (Integer) second);
            case 8:
                return ComposableSingletons$MenuItemsListScreenKt.favoriteOrdersHeader((n) first, (Integer) second);
            case 9:
                // Case 9 takes a MenuProductUIModel and a Boolean, whereas case 10 on the same
                // class takes two Integers, so the two are not interchangeable.
                return MenuItemsListState.ignoreProductToggle((MenuProductUIModel) first, (Boolean) second);
            case 10:
                return MenuItemsListState.noOpIndexChange((Integer) first, (Integer) second);
            case 11:
                return ComposableSingletons$CustomizeInformationContainerKt.caloriesDisclaimerContent((n) first, (Integer) second);
            case 12:
                return ComposableSingletons$ProductCustomizationOptionsKt.boxPreviewContent((n) first, (Integer) second);
            case 13:
                return ComposableSingletons$ProductCustomizationOptionsKt.previewGroupContent((n) first, (Integer) second);
            case 14:
                return ComposableSingletons$ProductCustomizationOptionsKt.secondPreviewGroupContent((n) first, (Integer) second);
            case 15:
                return ComposableSingletons$ProductCustomizationOptionsKt.modifiersPreviewContent((n) first, (Integer) second);
            case 16:
                return ComposableSingletons$ProductCustomizationScreenKt.productCustomizationScreenContent((n) first, (Integer) second);
            case 17:
                return ComposableSingletons$ProductCustomizationScreenKt.noToppingsDialogContent((n) first, (Integer) second);
            case 18:
                return ComposableSingletons$ProductCustomizationScreenKt.selectDressingDialogContent((n) first, (Integer) second);
            case 19:
                // The only case cast to product option models; it sits between cases 18 and 20,
                // which take an n and an Integer, so renumbering around it must keep its argument
                // shape in mind.
                return ComposableSingletons$ProductCustomizationScreenKt.selectDressingDialogNoOp((ProductOptionGroupUIModel) first, (ProductOptionsUIModel) second);
            case 20:
                return ComposableSingletons$ReviewComboScreenKt.reviewItemEditContent((n) first, (Integer) second);
            case 21:
                return ComposableSingletons$ReviewComboScreenKt.reviewItemTitledContent((n) first, (Integer) second);
            case 22:
                return ComposableSingletons$ReviewComboScreenKt.reviewComboScreenContent((n) first, (Integer) second);
            case 23:
                return ComposableSingletons$ProductCustomizationNameAndDescriptionKt.NameAndImagePreviewContent((n) first, (Integer) second);
            case 24:
                return ComposableSingletons$ProductCustomizationNameAndDescriptionKt.NameAndImageAltPreviewContent((n) first, (Integer) second);
            case 25:
                return ComposableSingletons$ProductCustomizationNameAndDescriptionKt.NameAndImageDuplicatePreviewContent((n) first, (Integer) second);
            case 26:
                return ComposableSingletons$ProductCustomizationNameAndDescriptionKt.CaloriesPillPreviewContent((n) first, (Integer) second);
            case 27:
                return ComposableSingletons$ProductCustomizationNameAndDescriptionKt.CaloriesAndServingPreviewContent((n) first, (Integer) second);
            case 28:
                return ComposableSingletons$ProductCustomizationRecipientAndSpecialInstructionsKt.RecipientAndInstructionsPreviewContent((n) first, (Integer) second);
            // Unknown kinds are not rejected: for example kind 30 runs
            // QuantityPickerPreviewContent just as the intended default does, with no error.
            default:
                return ComposableSingletons$QuantityPickerAndSubmitButtonKt.QuantityPickerPreviewContent((n) first, (Integer) second);
        }
    }
}
