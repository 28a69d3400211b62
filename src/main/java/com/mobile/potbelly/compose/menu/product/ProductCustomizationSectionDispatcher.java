/*
 * Draws one of thirty composables from the product customization area, each called with just the
 * captured int plus the composer and changed arguments, so one class serves every such call site.
 * The int kind set at construction picks the case, and cases 0 to 28 each name their own function.
 * The composer is cast and changed unboxed once, up front, so every case shares the same
 * conversions and the same failures on bad input.
 */
package com.mobile.potbelly.compose.menu.product;

import com.mobile.potbelly.compose.menu.product.cta.CaloriesDisclaimerKt;
import com.mobile.potbelly.compose.menu.product.cta.ProductCustomizationNameAndDescriptionKt;
import com.mobile.potbelly.compose.menu.product.cta.ProductCustomizationRecipientAndSpecialInstructionsKt;
import com.mobile.potbelly.compose.menu.product.cta.QuantityPickerAndSubmitButtonKt;
import com.mobile.potbelly.compose.menu.product.customize.UpsellCartScreenKt;
import com.mobile.potbelly.compose.menu.product.options.IncludesItemCardKt;
import com.mobile.potbelly.compose.menu.product.options.LevelsModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.MultiSelectModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.OptionCheckboxKt;
import com.mobile.potbelly.compose.menu.product.options.OptionIncludeSectionKt;
import com.mobile.potbelly.compose.menu.product.options.OptionModifierSingleSelectionKt;

import kotlin.jvm.functions.Function2;

import s1.n;

/**
 * Composables of the product customization screens that take only a captured int; {@code kind}
 * selects which composable is drawn.
 */
public final class ProductCustomizationSectionDispatcher implements Function2 {
    public final int kind;
    /**
     * Passed unchanged to the chosen function as its first argument. Nothing here reads or bounds
     * it, so any range it must keep is set by the callee.
     */
    public final int position;

    public ProductCustomizationSectionDispatcher(int position, int kind) {
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        n composer = (n) composerArg;
        // A null changed argument throws NullPointerException at this unboxing, and a non-Integer
        // throws ClassCastException, both before any case runs; a composer of another type fails
        // on the line above.
        int changed = (Integer) changedArg;
        // Cases run in blocks by the file that owns them: 0 and 1 options, 2 to 4 the
        // customization screen, 5 to 7 review combo, 8 and 9 the calories disclaimer, 10 to 14
        // name and description, 15 recipient and instructions, 16 the quantity picker, 17 upsell,
        // and 18 to 28 option cards. Callers select by these numbers, so an existing case has to
        // keep its number.
        switch (kind) {
            case 0: return ProductCustomizationOptionsKt.productCustomizationOptionsContent(position, composer, changed);
            case 1: return ProductCustomizationOptionsKt.productCustomizationOptionsGroupContent(position, composer, changed);
            case 2: return ProductCustomizationScreenKt.previewProductCustomizationScreen(position, composer, changed);
            case 3: return ProductCustomizationScreenKt.previewNoToppingsModal(position, composer, changed);
            case 4: return ProductCustomizationScreenKt.previewSelectDressingDialog(position, composer, changed);
            case 5: return ReviewComboScreenKt.previewReviewItem(position, composer, changed);
            case 6: return ReviewComboScreenKt.previewReviewItemNoEdit(position, composer, changed);
            case 7: return ReviewComboScreenKt.previewReviewComboScreen(position, composer, changed);
            case 8: return CaloriesDisclaimerKt.invokePreviewLambda(position, composer, changed);
            case 9: return CaloriesDisclaimerKt.invokeDisclaimerLambda(position, composer, changed);
            case 10: return ProductCustomizationNameAndDescriptionKt.invokeCaloriesPillContainerPreview(position, composer, changed);
            case 11: return ProductCustomizationNameAndDescriptionKt.invokeNameAndImagePreview(position, composer, changed);
            case 12: return ProductCustomizationNameAndDescriptionKt.invokeNameAndImageWithServingPreview(position, composer, changed);
            case 13: return ProductCustomizationNameAndDescriptionKt.invokeCaloriesPillPreview(position, composer, changed);
            case 14: return ProductCustomizationNameAndDescriptionKt.invokeNameAndImageWithCaloriesPreview(position, composer, changed);
            case 15: return ProductCustomizationRecipientAndSpecialInstructionsKt.recipientAndSpecialInstructionsContent(position, composer, changed);
            case 16: return QuantityPickerAndSubmitButtonKt.renderProductCustomizationPreview(position, composer, changed);
            case 17: return UpsellCartScreenKt.cartUpsellCardPreviewContent(position, composer, changed);
            case 18: return IncludesItemCardKt.includesItemCardPreviewContent(position, composer, changed);
            case 19: return LevelsModifierCardKt.levelsModifierCardContent(position, composer, changed);
            case 20: return MultiSelectModifierCardKt.recomposeMultiSelectModifierCardPreview(position, composer, changed);
            case 21: return OptionCheckboxKt.wingsCountSectionPreviewContent(position, composer, changed);
            case 22: return OptionIncludeSectionKt.includeEmptyStatePreviewContent(position, composer, changed);
            case 23: return OptionIncludeSectionKt.includeEmptyStateContent(position, composer, changed);
            case 24: return OptionIncludeSectionKt.optionIncludeSectionPreviewContent(position, composer, changed);
            case 25: return OptionModifierSingleSelectionKt.previewRadioButtonGroupOption(position, composer, changed);
            case 26: return OptionModifierSingleSelectionKt.previewOptionModifierSingleSelectionList(position, composer, changed);
            case 27: return OptionModifierSingleSelectionKt.previewOptionModifierQuantitySelection(position, composer, changed);
            case 28: return OptionModifierSingleSelectionKt.previewOptionModifierPickerRow(position, composer, changed);
            // The grid preview has no number of its own: kind 29 lands here, as does any value
            // with no case, such as 30 or -1. Adding a case 29 would take that value from the
            // grid, so callers passing 29 would draw something else.
            default: return OptionModifierSingleSelectionKt.previewOptionModifierSingleSelectionGrid(position, composer, changed);
        }
    }
}
