/*
 * Renders one of two composables from the same captured count and three strings when invoked with
 * a composer and changed flags. Kind 0 draws the calories warning text and kind 1 the perks status
 * card. The two constructors take the same values, and the position of count, first or fourth,
 * decides which kind is built.
 */
package com.mobile.potbelly.compose.menu.product.cta;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mobile.potbelly.compose.perk.status.PerksStatusScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s1.n;

public final class CtaDisclaimerLambda implements Function2 {
    /**
     * Passed first to both callees unchanged; its meaning comes from them.
     */
    public final int count;
    public final int kind;
    /**
     * Used as the callee's changed flags, adjusted in kind 0 but passed raw in kind 1.
     */
    public final int changedBits;
    public final String titleText;
    public final String bodyText;
    public final String linkText;

    public CtaDisclaimerLambda(int count, String titleText, String bodyText, String linkText, int changedBits) {
        this.kind = 0;
        this.count = count;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.linkText = linkText;
        this.changedBits = changedBits;
    }

    public CtaDisclaimerLambda(String titleText, String bodyText, String linkText, int count, int changedBits) {
        this.kind = 1;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.linkText = linkText;
        this.count = count;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Every kind other than 0 renders the perks status card, which unboxes the caller's changed
        // Integer, so it must be non-null there.
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the caller's changed argument, sets the lowest bit of changedBits
                // and passes the result through updateChangedFlags.
                CaloriesDisclaimerKt.WarningText(this.count, this.titleText, this.bodyText, this.linkText, (n) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                // Both changedBits and the caller's unboxed changed value are forwarded here,
                // without the extra bit kind 0 adds.
                return PerksStatusScreenKt.perksStatusCardLambda(this.count, this.titleText, this.bodyText, this.linkText, this.changedBits, (n) composer, ((Integer) changed).intValue());
        }
    }
}
