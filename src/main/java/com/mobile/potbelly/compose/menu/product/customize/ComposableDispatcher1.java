/*
 * Maps an integer kind to one of thirty static functions and applies it to the single argument.
 * Each case casts the input to the type its target expects. e0_2 goes to the semantics blocks, r_2
 * to the constraint blocks and w_2 to the scope-content lambdas, and the default case expects a
 * String. An instance holds no state but its final kind, so each kind value behaves as one fixed
 * function.
 */
package com.mobile.potbelly.compose.menu.product.customize;

import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$LevelsModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionCheckboxKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionIncludeSectionKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionModifierSingleSelectionKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionReadOnlyKt;
import com.mobile.potbelly.compose.menu.product.options.ComposableSingletons$OptionsGroupHeaderKt;
import com.mobile.potbelly.compose.menu.product.options.IncludesItemCardKt;
import com.mobile.potbelly.compose.menu.product.options.LevelsModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.MultiSelectModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.OptionIncludeSectionKt;
import com.mobile.potbelly.compose.menu.product.options.OptionReadOnlyKt;
import com.mobile.potbelly.compose.menu.product.options.QuantitySelectionModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.SingleSelectModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.TwoStateGridRadioModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.TwoStateSelectionModifierCardKt;
import com.mobile.potbelly.compose.menu.product.options.utils.LocationTooltipContentKt;
import com.mobile.potbelly.compose.menu.reorder.MenuReorderState;

import k4.r_2;

import kotlin.jvm.functions.Function1;

import o0.w_2;

import p3.e0_2;

public final class ComposableDispatcher1 implements Function1 {
    /**
     * Must agree with the argument type the caller passes, since a mismatch fails the cast in
     * invoke with ClassCastException.
     */
    public final int kind;

    public ComposableDispatcher1(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Cases 0 and 1 call into this package's upsell cart screen; the rest reach the product
        // option cards, the tooltip and the menu reorder state.
        switch (this.kind) {
            case 0:
                // Kind 0 treats the input as e0_2, the same type as kinds 2, 18–22, 24 and 28.
                return ComposableSingletons$UpsellCartScreenKt.emptySemanticsHeader((e0_2) input);
            case 1:
                // Kind 1 treats the input as r_2, the same type as kinds 15–17, 23 and 25–27.
                return UpsellCartScreenKt.decoupledBottomContainerConstraintsBlock((r_2) input);
            case 2:
                return ComposableSingletons$LevelsModifierCardKt.cardSemantics((e0_2) input);
            case 3:
                // Kinds 3 through 14 all take a w_2 receiver and return the matching card's scope
                // content.
                return ComposableSingletons$OptionCheckboxKt.checkboxScopeContent((w_2) input);
            case 4:
                return ComposableSingletons$OptionIncludeSectionKt.sectionScopeContent((w_2) input);
            case 5:
                // Kinds 5 to 10 all come from the single-selection option file and differ only in
                // which slot's content they return.
                return ComposableSingletons$OptionModifierSingleSelectionKt.headerScopeContent((w_2) input);
            case 6:
                return ComposableSingletons$OptionModifierSingleSelectionKt.titleScopeContent((w_2) input);
            case 7:
                return ComposableSingletons$OptionModifierSingleSelectionKt.labelScopeContent((w_2) input);
            case 8:
                return ComposableSingletons$OptionModifierSingleSelectionKt.iconScopeContent((w_2) input);
            case 9:
                return ComposableSingletons$OptionModifierSingleSelectionKt.leadingScopeContent((w_2) input);
            case 10:
                return ComposableSingletons$OptionModifierSingleSelectionKt.trailingScopeContent((w_2) input);
            case 11:
                return ComposableSingletons$OptionReadOnlyKt.readOnlyScopeContent((w_2) input);
            case 12:
                // Kinds 12 to 14 give the title, subtitle and badge content of the options group
                // header.
                return ComposableSingletons$OptionsGroupHeaderKt.titleScopeContent((w_2) input);
            case 13:
                return ComposableSingletons$OptionsGroupHeaderKt.subtitleScopeContent((w_2) input);
            case 14:
                return ComposableSingletons$OptionsGroupHeaderKt.badgeScopeContent((w_2) input);
            case 15:
                // Kinds 15–17 pass the r_2 value to constraint functions defined in three
                // different card files.
                return IncludesItemCardKt.applyDecoupledBottomContainerConstraints((r_2) input);
            case 16:
                return LevelsModifierCardKt.applyBottomContainerConstraints((r_2) input);
            case 17:
                return MultiSelectModifierCardKt.decoupledBottomContainerConstraintsBlock((r_2) input);
            case 18:
                // Kinds 18 and 19 give two separate semantics blocks for the include section.
                return OptionIncludeSectionKt.includeEmptyStateSemantics((e0_2) input);
            case 19:
                return OptionIncludeSectionKt.includeEmptyStateSemanticsAction((e0_2) input);
            case 20:
                return OptionReadOnlyKt.readOnlyItemSemanticsLambda((e0_2) input);
            case 21:
                // Kinds 21, 22 and 24 are the quantity-selection card's semantics, with its
                // constraint block at 23 in between.
                return QuantitySelectionModifierCardKt.clearButtonSemantics((e0_2) input);
            case 22:
                return QuantitySelectionModifierCardKt.clearCardSemantics((e0_2) input);
            case 23:
                return QuantitySelectionModifierCardKt.applyBottomContainerConstraints((r_2) input);
            case 24:
                return QuantitySelectionModifierCardKt.clearGridTextSemantics((e0_2) input);
            case 25:
                // Kinds 25–27 are the r_2 constraint blocks of the single-select, two-state grid
                // radio and two-state selection cards.
                return SingleSelectModifierCardKt.applyBottomConstraints((r_2) input);
            case 26:
                return TwoStateGridRadioModifierCardKt.applyBottomConstraints((r_2) input);
            case 27:
                return TwoStateSelectionModifierCardKt.applyBottomContainerConstraints((r_2) input);
            case 28:
                // Kind 28 is the last explicit case; every higher or negative kind reaches the
                // default.
                return LocationTooltipContentKt.applySemanticsBlock((e0_2) input);
            default:
                // Casts the input to String, so any other argument type throws here.
                return MenuReorderState.ignoreStringCallback((String) input);
        }
    }
}
