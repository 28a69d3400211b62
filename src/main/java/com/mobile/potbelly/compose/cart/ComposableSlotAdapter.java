/*
 * Binds one string to a three-argument slot callback. invoke casts the first argument to a scope
 * type chosen by kind and forwards the string, the scope, the Composer and the unboxed int flag to
 * one of eight content functions for tooltips, status text, image items, buttons, placeholders,
 * inline errors or survey links. Kinds 0–6 each select a specific function, and any other kind
 * falls through to the survey link content instead of failing.
 */
package com.mobile.potbelly.compose.cart;

import com.mobile.potbelly.compose.dialogs.alert.DialogsKt;
import com.mobile.potbelly.compose.errors.InlineErrorKt;
import com.mobile.potbelly.compose.home.cta.OrderDetailsCTAKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationScreenKt;
import com.mobile.potbelly.compose.orderexperience.ExperienceSurveyScreenKt;
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;

import functions.Callback3;

import layout.RowScope;

import lazy.AnimatedScope;

import material.TooltipContentScope;

import runtime.Composer;

public final class ComposableSlotAdapter implements Callback3 {
    public final int kind;
    public final String label;

    /**
     * Takes the string before the kind, the reverse of the field declaration order.
     */
    public ComposableSlotAdapter(String str, int i) {
        this.kind = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope cast differs by kind (TooltipContentScope, RowScope, AnimatedScope,
        // LayoutScope or AccountState), so a scope of the wrong type for the kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return LoyaltyCardKt.tooltipBoxContent(this.label, (TooltipContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 1:
                return DialogsKt.fallbackTooltipContent(this.label, (TooltipContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 2:
                return OrderDetailsCTAKt.invokeOrderDetailsStatusText(this.label, (RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 3:
                return ProductCustomizationScreenKt.addDressingImageItem(this.label, (AnimatedScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 4:
                return OrderConfirmationScreenKt.orderLocationTextButtonContent(this.label, (RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 5:
                return PotbellyOutlinedTextFieldKt.animatedTextPlaceholder(this.label, (animation2.LayoutScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 6:
                return InlineErrorKt.InlineErrorContent(this.label, (layout.AccountState) obj, (Composer) obj2, ((Number) obj3).intValue());
            default:
                return ExperienceSurveyScreenKt.surveyLinkButtonContent(this.label, (RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }
    }
}
